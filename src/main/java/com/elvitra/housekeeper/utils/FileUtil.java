/*
 * Resolves the app's file folder and formats byte counts for display.
 */
package com.elvitra.housekeeper.utils;

import com.elvitra.housekeeper.app.App;

import java.io.File;
import java.util.Locale;

/**
 * App file locations and size text.
 */
public class FileUtil {

    /**
     * The app's own files folder on external storage (no permission needed), or the internal one
     * when external storage is not available. Downloads such as the update APK go here.
     */
    public static File fileToAppDir() {
        // getExternalFilesDir returns null when external storage is unavailable, which is why the
        // fallback follows.
        File dir = App.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = App.getInstance().getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A byte count as text with two decimals above bytes, e.g. 1536 gives "1.50KB".
     */
    public static String capacityToString(long bytes) {
        // Below 1024 the count is printed as a whole number, e.g. 512 gives "512B".
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // Each step divides by 1024 until the size drops below 1024 or TB is reached. For example,
        // 3221225472 gives 3145728 KB, then 3072 MB, then 3 GB, printed as "3.00GB". Sizes above
        // that stay in TB, e.g. "2048.00TB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps a dot as the decimal separator on every device.
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
