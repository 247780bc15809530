/*
 * Opens the system share chooser with a plain-text recommendation of the app, built from the app
 * label and either the default or the server-configured download URL.
 */
package b.app.common.util;

import android.app.Activity;
import android.content.Intent;

import com.lorrafen.format.MyApplication;
import com.lorrafen.format.net.CacheUtils;

public class ShareUtils {

    /**
     * Shares the app with its default download URL (no app_download_url configured).
     */
    public static void shareDefault(Activity activity) {
        share(activity, "推荐一款好用的应用：" + MyApplication.getAppName() + " " + MyApplication.getDefaultDownloadUrl());
    }

    /**
     * Shares the configured app_download_url.
     */
    public static void shareDownloadLink(Activity activity) {
        // The default download URL is passed as getConfig's fallback value.
        String url = CacheUtils.getLoginData().getConfig("app_download_url", MyApplication.getDefaultDownloadUrl());
        share(activity, "推荐一款好用的应用：" + MyApplication.getAppName() + "，下载地址：" + url);
    }

    private static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping in a chooser shows the app picker every time rather than a remembered default.
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
