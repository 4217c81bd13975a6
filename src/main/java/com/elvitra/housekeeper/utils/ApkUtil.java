/*
 * Static helpers for app packages, contact apps and cache. They read the version of a downloaded
 * APK and compare it with the installed version, and launch the installer for the APK in the app
 * directory. Others copy a QQ or WeChat id to the clipboard before opening that app, open the
 * dialer, and size or delete the internal and external cache folders.
 */
package com.elvitra.housekeeper.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.app.App;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;

import java.io.File;

/**
 * @description: APK包相关工具类
 */
public class ApkUtil {

    /**
     * Message text other code can show once an APK download completes.
     */
    public static final String Apk_Download_Success = "下载完成，点击安装！";

    //从apk中获取版本信息
    public static String getVersionNameFromApk(File file) {
        if (file == null) {
            // A null file gives the same "0.0.0" as an APK that cannot be read.
            return "0.0.0";
        }

        PackageManager pm = App.getInstance().getPackageManager();
        PackageInfo pinfo = pm.getPackageArchiveInfo(file.getPath(), 1);
        String versionName = "0.0.0";
        if (pinfo != null) {
            versionName = pinfo.versionName;
        }

        // Returns the archive's versionName when the package info was read, otherwise "0.0.0"; if
        // the archive has no versionName, the result is null.
        return pinfo != null ? pinfo.versionName : versionName;
    }

    //版本号比较
    public static boolean compareVersionNeedUpdate(String newVersionName) {
        String curVersionName = AppUtils.getAppVersionName(AppUtils.getAppPackageName());
        // Equal strings mean no update. Otherwise numeric parts are compared left to right, for
        // example current "1.2.9" against new "1.2.10" gives 9 < 10, so true.
        if (newVersionName.equals(curVersionName)) return false;

        String[] newArr = newVersionName.split("\\.");
        // Parts must be integers, or Integer.parseInt throws NumberFormatException to the caller.
        String[] curArr = curVersionName.split("\\.");

        int index = 0, len = Math.min(newArr.length, curArr.length);
        while (index < len) {
            int cur = Integer.parseInt(curArr[index]);
            int latest = Integer.parseInt(newArr[index]);
            if (cur > latest) {
                return false; //当前版本版本号更高，无需更新
            }
            if (cur < latest) {
                return true; //新版本版本号更高，需要更新
            }
            index++;
        }

        // Reached when the shorter version is a prefix of the longer, for example "1.2" against
        // "1.2.0", and that case counts as an update.
        return true; //默认为更新
    }

    public static Intent installApk() {
        File file = getApkFile();
        // getApkFile already returns null for a missing file, so returning null here means there
        // is nothing to install.
        if (file == null || !file.exists()) {
            return null;
        }

        Intent installIntent = new Intent();
        installIntent.setAction(Intent.ACTION_VIEW);
        installIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // Needed because ActivityUtils may start the installer from a non-activity context.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        ActivityUtils.startActivity(installIntent);

        return installIntent;
    }

    public static File getApkFile() {
        // The APK is expected in the app directory, named after the app name string with an ".apk"
        // suffix.
        File path = new File(FileUtil.fileToAppDir(), App.getInstance().getString(R.string.app_name) + ".apk");
        return path.exists() ? path : null;
    }


    /**
     * 跳转至QQ并复制QQ号
     */
    public static void skipToQQ(Activity activity, String qq) {
        if (EmptyUtil.isEmptyToToast(qq, "未填写QQ号")) {
            return;
        }

        // Runs only when the QQ package is installed; the number is copied before the chat URI
        // that carries it as uin is opened.
        if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
            ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(qq);
            ToastUtil.showToast("QQ号已复制到粘贴板，请使用");

            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

        } else {
            ToastUtil.showToast("您还未安装QQ应用");
        }
    }

    /**
     * 跳转至微信并复制微信号
     */
    public static void skipToWX(Activity activity, String weChat) {
        try {
            if (EmptyUtil.isEmptyToToast(weChat, "未填写微信号")) {
                return;
            }

            // The id is copied before the launch, so it stays on the clipboard even when WeChat is
            // missing and the toast below is shown.
            ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(weChat);

            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            activity.startActivity(intent);
            ToastUtil.showToast("微信号已复制到粘贴板，请使用");

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast("您还未安装微信应用");
        }
    }

    public static void callPhone(String mobile) {
        ActivityUtils.startActivity(IntentUtils.getDialIntent(
                EmptyUtil.isEmptyToReplace(mobile, "")));
    }

    /**
     * 概说：总缓存
     */
    public static String getTotalCacheSize() {
        Context context = App.getInstance();
        long cacheSizeLong = getFolderSize(context.getCacheDir());
        // External cache counts only when external storage is mounted; the byte total is formatted
        // by FileUtil.capacityToString.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSizeLong += getFolderSize(context.getExternalCacheDir());
        }
        return FileUtil.capacityToString(cacheSizeLong);
    }


    /**
     * 概说：清除所有缓存
     */
    public static void clearAllCache() {
        Context context = App.getInstance();
        // Both deletes use the same mounted-state rule as getTotalCacheSize.
        FileUtils.deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileUtils.deleteDir(context.getExternalCacheDir());
        }
    }


    /**
     * 获取文件大小
     */

    private static long getFolderSize(File file) {
        // Sums file lengths recursively. A null file or null listFiles result throws inside the
        // try, so the method returns the size counted so far, which is 0 at the top level.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

}
