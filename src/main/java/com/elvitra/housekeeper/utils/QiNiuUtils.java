/*
 * Uploads a list of local files to Qiniu storage. putImgs builds the upload configuration from a
 * host setting and starts putNext. putNext uploads the path at the index equal to the number of
 * keys collected so far, and each completion callback starts the next upload. The chain ends with
 * one onSuccess after the last file or one onError at the first failure.
 */
package com.elvitra.housekeeper.utils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads local files to the Qiniu storage with an upload token that the server hands out.
 */
public class QiNiuUtils {

    /**
     * Setting (a Java system property) naming the upload host as a URL; by default the SDK's own
     * upload host. The start and the tests point it at the stand-in server on loopback.
     */
    public static final String UPLOAD_HOST_PROPERTY = "housekeeper.upload.host";
    /**
     * Used when the system property is unset.
     */
    private static final String DEFAULT_UPLOAD_HOST = "https://upload.qiniup.com";

    public interface QiNiuCallback {
        /**
         * The storage keys, in the order of the uploaded paths.
         */
        void onSuccess(List<String> keys);

        void onError(String msg);
    }

    /**
     * Uploads the files one after another, each under the key the storage gives it, and reports
     * on the main thread once: every key on success, or the first failure.
     */
    public static void putImgs(String token, List<String> localPaths, QiNiuCallback callback) {
        // The property is read on every call, so it can change between uploads.
        String host = System.getProperty(UPLOAD_HOST_PROPERTY, DEFAULT_UPLOAD_HOST);
        boolean https = host.startsWith("https://");
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{host.replaceFirst("^https?://", "")}))
                .useHttps(https)
                .build();
        // A new key list per call. Its size is the position of the next path to upload.
        putNext(new UploadManager(config), token, localPaths, new ArrayList<>(), callback);
    }

    private static void putNext(UploadManager manager, String token, List<String> paths,
                                List<String> keys, QiNiuCallback callback) {
        // An empty path list reports success at once, with no keys.
        if (keys.size() == paths.size()) {
            callback.onSuccess(keys);
            return;
        }
        // A null key lets the storage name the file. The next upload starts only from this
        // callback, so files go strictly one at a time.
        manager.put(paths.get(keys.size()), null, token, (key, info, response) -> {
            if (info.isOK() && response != null && response.has("key")) {
                keys.add(response.optString("key"));
                putNext(manager, token, paths, keys, callback);
            } else {
                // A failure stops the chain, so later files are never sent. When the SDK gives no
                // error text, a fixed message is used instead.
                callback.onError(info.error != null ? info.error : "上传失败");
            }
        }, null);
    }
}
