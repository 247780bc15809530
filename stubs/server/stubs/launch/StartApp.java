// The README's start command: runs the real SplashActivity in Robolectric (the app's host here) with the
// backend stand-in on the port of R.string.base_url, and prints what each screen shows.
package stubs.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrafen.format.ui.SplashActivity;
import com.xiaomengqi.mobandaquan.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStub backend = BackendStub.start();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show("Splash", splash.getWindow().getDecorView());
            Dialog privacy = ShadowDialog.getLatestDialog();
            show("Privacy dialog", privacy.getWindow().getDecorView());
            System.out.println(">> tap 同意");
            privacy.findViewById(R.id.ok).performClick();
            ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            Activity main = Robolectric.buildActivity(screen, next).setup().get();
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            show(main.getClass().getSimpleName(), main.getWindow().getDecorView());
        } finally {
            backend.stop();
        }
    }

    private static void show(String screen, View root) {
        System.out.println("== " + screen);
        print(root);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
