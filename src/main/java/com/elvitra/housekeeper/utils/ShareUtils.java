/*
 * Builds a plain-text share from a page's title, optional description and link, and hands it to
 * the system chooser. The subject extra carries only the title. The body joins the parts that are
 * present with newlines.
 */
package com.elvitra.housekeeper.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

/**
 * Sharing through the system share sheet.
 */
public class ShareUtils {

    /**
     * Shares a web page as text: the title, the description when there is one, and the link. A
     * plain text share carries no picture, so imageUrl and thumbRes are not sent.
     */
    public static void shareWeb(Activity activity, String url, String title, String description,
                                String imageUrl, @DrawableRes int thumbRes) {
        StringBuilder text = new StringBuilder();
        // Example: title "News", an empty description and url "u" give the body "News\nu". A part
        // gets a trailing newline only when it is present, so the link always comes last and has
        // none after it.
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!TextUtils.isEmpty(description)) {
            text.append(description).append('\n');
        }
        text.append(url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
