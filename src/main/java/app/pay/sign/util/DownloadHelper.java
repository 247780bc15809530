/*
 * Downloads a file in the background, saves it under the app's files directory, optionally in a
 * category folder, and toasts the saved path or a failure on the UI thread.
 */
package app.pay.sign.util;

import android.app.Activity;
import android.text.TextUtils;

import com.lorrafen.format.net.AppExecutors;
import com.lorrafen.format.net.HttpUtils;
import com.lorrafen.format.net.common.CommonApiService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import lib.common.util.toast.ToastUtils;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Saves a template document into the app's storage and tells the user where it went.
 */
public class DownloadHelper {

    /**
     * @param title    the document's title, used as the file name
     * @param url      the full URL (url_prefix + fileUrl)
     * @param fileUrl  the path relative to url_prefix; its extension is kept
     * @param category the sub-folder the file goes into
     */
    public static void download(String title, Activity activity, String url, String fileUrl, String category) {
        // Everything below runs off the main thread, so each toast is posted back with
        // runOnUiThread.
        AppExecutors.runNetworkIO(() -> {
            try {
                Response<ResponseBody> response = HttpUtils.getInstance().getService(CommonApiService.class).download(url).execute();
                ResponseBody body = response.body();
                // An HTTP error status or an empty body ends here with the failure toast and
                // writes nothing.
                if (!response.isSuccessful() || body == null) {
                    activity.runOnUiThread(() -> ToastUtils.showToast("下载失败"));
                    return;
                }
                File base = activity.getExternalFilesDir(null);
                // getExternalFilesDir answers null when shared storage is unavailable, so the
                // internal files directory is used instead.
                if (base == null) {
                    base = activity.getFilesDir();
                }
                File dir = TextUtils.isEmpty(category) ? base : new File(base, category);
                if (!dir.exists()) {
                    // If the folders cannot be made, opening the FileOutputStream throws and the
                    // catch shows the failure toast.
                    dir.mkdirs();
                }
                File file = new File(dir, fileName(title, fileUrl));
                // Both streams close even when a read or write throws; the copy goes 8 KB at a
                // time.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                String path = file.getAbsolutePath();
                activity.runOnUiThread(() -> ToastUtils.showToast("已保存到：" + path));
            } catch (Exception e) {
                activity.runOnUiThread(() -> ToastUtils.showToast("下载失败"));
            }
        });
    }

    private static String fileName(String title, String fileUrl) {
        // With no slash the whole fileUrl is kept, since lastIndexOf gives -1 and the substring
        // starts at 0.
        String last = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(title)) {
            return last;
        }
        // Example: title "Resume" with fileUrl "docs/a/b.docx" gives "Resume.docx"; an empty title
        // gives "b.docx", and a last segment without a dot gives plain "Resume".
        int dot = last.lastIndexOf('.');
        return dot >= 0 ? title + last.substring(dot) : title;
    }
}
