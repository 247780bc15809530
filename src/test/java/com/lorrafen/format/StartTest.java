/*
 * Covers a first launch: the splash's privacy dialog, what agreeing initializes, and the home page
 * started afterwards. setUp resets shared state through Waits.freshState before each test.
 */
package com.lorrafen.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lorrafen.format.net.util.SharePreferenceUtils;
import com.lorrafen.format.ui.MainActivity;
import com.lorrafen.format.ui.SplashActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomengqi.mobandaquan.R;

import app.pay.sign.PrivacyDialog;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Waits.freshState();
    }

    @Test
    public void firstLaunchAgreesToPrivacyAndOpensTheHomePage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the UMENG_CHANNEL metadata to 360. After agreeing, the channel is expected to read
        // c360.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "360");
        ActivityController<SplashActivity> splashController = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = splashController.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());

        UMConfigure.isInit = false; // static state of an earlier test's launch
        // preInitComplete is reset through reflection as well, so that agreeing runs Umeng's init
        // again and isInit is set by this launch.
        Field preInit = UMConfigure.class.getDeclaredField("preInitComplete");
        preInit.setAccessible(true);
        preInit.set(null, false);
        // Agreeing stores isReadPrivacy and starts Umeng, and Bugly with the application context.
        // After seven seconds of main-looper time, the splash has started MainActivity and is
        // finishing.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(true, SharePreferenceUtils.get("isReadPrivacy", false));
        assertTrue(UMConfigure.isInit);
        assertEquals("c360", UMConfigure.sChannel);
        assertSame(splash.getApplicationContext(), CrashReport.getContext());
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The home page is built from the splash's intent. Once tv1 exists, it holds four
        // fragments, tv1 shows the first top title and ppt6 the sixth recommended title, at index
        // 5.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainController.get();
        Waits.until(() -> main.findViewById(R.id.tv1) != null);
        assertEquals(4, main.fragments.size());
        assertEquals(MyApplication.getInstance().topList().get(0).title,
                ((TextView) main.findViewById(R.id.tv1)).getText().toString());
        assertEquals(MyApplication.getInstance().recommendedList().get(5).title,
                ((TextView) main.findViewById(R.id.ppt6)).getText().toString());
        mainController.destroy();
        splashController.destroy();
    }
}
