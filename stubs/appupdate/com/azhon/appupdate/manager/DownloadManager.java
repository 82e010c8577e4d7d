// Stands in for AppUpdate's downloader (com.azhon.appupdate.manager.DownloadManager, not served here):
// holds the new version's description, but downloads nothing (no update host here, and no installing
// under test). As the library does, download() compares the version code with the app's own: one that is
// not newer is not downloaded (the user is told so if showNewerToast); for a newer one it reports that it
// can't, in the log and, if asked for, in a toast.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;

public class DownloadManager {
    private static DownloadManager instance;

    private Context context;
    private String apkName;
    private String apkUrl;
    private String apkSize;
    private String apkVersionName;
    private int apkVersionCode;
    private String apkDescription;
    private int smallIcon;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        instance.context = context.getApplicationContext();
        return instance;
    }

    public String getApkName() { return apkName; }
    public void setApkName(String apkName) { this.apkName = apkName; }
    public String getApkUrl() { return apkUrl; }
    public void setApkUrl(String apkUrl) { this.apkUrl = apkUrl; }
    public String getApkSize() { return apkSize; }
    public void setApkSize(String apkSize) { this.apkSize = apkSize; }
    public String getApkVersionName() { return apkVersionName; }
    public void setApkVersionName(String apkVersionName) { this.apkVersionName = apkVersionName; }
    public int getApkVersionCode() { return apkVersionCode; }
    public void setApkVersionCode(int apkVersionCode) { this.apkVersionCode = apkVersionCode; }
    public String getApkDescription() { return apkDescription; }
    public void setApkDescription(String apkDescription) { this.apkDescription = apkDescription; }
    public int getSmallIcon() { return smallIcon; }
    public void setSmallIcon(int smallIcon) { this.smallIcon = smallIcon; }
    public boolean isShowNewerToast() { return showNewerToast; }
    public void setShowNewerToast(boolean showNewerToast) { this.showNewerToast = showNewerToast; }
    public UpdateConfiguration getConfiguration() { return configuration; }
    public void setConfiguration(UpdateConfiguration configuration) { this.configuration = configuration; }

    /** Never downloading: download() fetches nothing. */
    public boolean isDownloading() {
        return false;
    }

    public void download() {
        if (apkVersionCode <= installedVersionCode()) {
            Log.i("AppUpdate", "当前已是最新版本");
            if (showNewerToast) Toast.makeText(context, "当前已是最新版本!", Toast.LENGTH_SHORT).show();
            return;
        }
        String msg = "无法下载新版本 " + apkVersionName + "：" + apkUrl;
        Log.w("AppUpdate", msg);
        if (configuration != null && configuration.isShowBgdToast()) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
