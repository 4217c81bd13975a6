package com.blankj.utilcode.util;

import java.io.File;

/**
 * Stand-in for AndroidUtilCode's FileUtils (com.blankj:utilcode 1.2x, not served for the support
 * library). Only the member the app calls.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes the directory and all it holds; true when it is gone. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        // A plain file gets deleted too; utilcode returns false for it.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() ? !deleteDir(file) : !file.delete()) {
                    return false;
                }
            }
        }
        return dir.delete() || !dir.exists();
    }
}
