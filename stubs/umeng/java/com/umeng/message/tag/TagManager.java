package com.umeng.message.tag;

import android.content.SharedPreferences;

import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Umeng push's TagManager (see com.umeng.message.PushAgent): the device's tags, kept
 * in the push preferences; each call answers success.
 */
public class TagManager {

    private static final String KEY_TAGS = "tags";
    private final SharedPreferences mPreferences;

    public TagManager(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public void addTags(TCallBack callBack, String... tags) {
        Set<String> all = getTags();
        all.addAll(Arrays.asList(tags));
        save(all, callBack);
    }

    public void deleteTags(TCallBack callBack, String... tags) {
        Set<String> all = getTags();
        all.removeAll(Arrays.asList(tags));
        save(all, callBack);
    }

    private Set<String> getTags() {
        return new HashSet<>(mPreferences.getStringSet(KEY_TAGS, new HashSet<>()));
    }

    private void save(Set<String> tags, TCallBack callBack) {
        mPreferences.edit().putStringSet(KEY_TAGS, tags).apply();
        // Always answers success at once on the caller's thread, unlike Umeng, which calls back
        // later, after its servers reply.
        callBack.onMessage(true, new ITagManager.Result());
    }

    public interface TCallBack {

        void onMessage(boolean isSuccess, ITagManager.Result result);
    }
}
