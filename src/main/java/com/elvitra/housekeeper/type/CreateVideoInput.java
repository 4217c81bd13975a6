/*
 * Holds the three required values for creating a video: a user id, the video URL and a title.
 * build() rejects any null before the package-private constructor runs. marshaller() writes the
 * user id as an ID scalar and the other two as plain strings, in that order. equals compares all
 * three values, and hashCode caches its result after the first call.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * 生成新视频的参数
 */
public final class CreateVideoInput implements InputType {
  private final @NotNull String userId;

  private final @NotNull String videoUrl;

  private final @NotNull String title;

  /**
   * Cached hash. It is valid only once $hashCodeMemoized is set, which happens after this field is
   * written.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateVideoInput(@NotNull String userId, @NotNull String videoUrl, @NotNull String title) {
    this.userId = userId;
    this.videoUrl = videoUrl;
    this.title = title;
  }

  public @NotNull String userId() {
    return this.userId;
  }

  public @NotNull String videoUrl() {
    return this.videoUrl;
  }

  public @NotNull String title() {
    return this.title;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The user id goes out as an ID scalar; the URL and title are ordinary strings.
        writer.writeCustom("userId", CustomType.ID, userId);
        writer.writeString("videoUrl", videoUrl);
        writer.writeString("title", title);
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // h starts at 1, and for each field it is multiplied by 1000003 and XORed with that field's
      // hash. Overflow wraps around as int arithmetic does.
      int h = 1;
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= videoUrl.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateVideoInput) {
      CreateVideoInput that = (CreateVideoInput) o;
      return this.userId.equals(that.userId)
       && this.videoUrl.equals(that.videoUrl)
       && this.title.equals(that.title);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String userId;

    private @NotNull String videoUrl;

    private @NotNull String title;

    Builder() {
    }

    public Builder userId(@NotNull String userId) {
      this.userId = userId;
      return this;
    }

    public Builder videoUrl(@NotNull String videoUrl) {
      this.videoUrl = videoUrl;
      return this;
    }

    public Builder title(@NotNull String title) {
      this.title = title;
      return this;
    }

    /**
     * All three fields are required, so a missing title fails here rather than at the server.
     */
    public CreateVideoInput build() {
      Utils.checkNotNull(userId, "userId == null");
      Utils.checkNotNull(videoUrl, "videoUrl == null");
      Utils.checkNotNull(title, "title == null");
      return new CreateVideoInput(userId, videoUrl, title);
    }
  }
}
