/*
 * Shows a short toast through the application context, so no Activity is needed. It must be called
 * from a thread with a Looper, normally the main thread.
 */
package lib.common.util.toast;

import android.widget.Toast;

import com.lorrafen.format.MyApplication;

public class ToastUtils {

    public static void showToast(String text) {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
