/*
 * The splash screen asks for privacy consent on first launch and only starts initialisation once
 * the user agrees. Initialisation sets up analytics, then logs in or loads the config, then sets
 * up crash reporting and loads a splash ad on a background thread. Every route to `MainActivity`
 * goes through `mainHandler`. A 7-second fallback message covers the case where no ad callback
 * arrives, and a 1-second scheduled jump is set once the ad ends or is unavailable. Ad callbacks
 * set the timing: showing the ad cancels the fallback, a click defers the jump to the next
 * `onResume`, and failed loads are retried three times. Login results arrive over EventBus, and
 * only failures are shown to the user.
 */
package com.lorrafen.format.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import b.ads.core.AdGlobal;
import b.ads.core.config.AdConfig;
import b.ads.core.listener.SplashAdListener;
import app.pay.sign.PrivacyDialog;

import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.lorrafen.format.BaseActivity;
import com.lorrafen.format.MyApplication;
import com.lorrafen.format.databinding.ActivitySplLaunchBinding;
import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.net.InterfaceManager.LoginNet;
import com.lorrafen.format.net.event.AutoLoginEvent;
import com.lorrafen.format.net.util.SharePreferenceUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomengqi.mobandaquan.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity<ActivitySplLaunchBinding> {
    /**
     * While this is true, `startInitOnce` returns early. `loadSplashAd` clears it after posting
     * its UI work.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Set by `onAdClick`. It is read by `onAdDismissed` and `onResume` to decide whether to jump
     * now or wait for the user to return from the ad.
     */
    public boolean adClicked = false;

    /**
     * Counts failed ad loads across retries and is never reset, so failures 1 to 3 each retry the
     * ad and the fourth schedules the jump.
     */
    public int retryCount;
    public PrivacyDialog privacyDialog;

    // onCreate只负责入口控制
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
        // 页面全屏设置
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState); // 调用父类onCreate
        // 使用ImmersionBar来设置状态栏颜色
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)  // 状态栏字体颜色，false为白色，true为黑色
                .statusBarColor(R.color.bg2)  // 状态栏颜色，不透明
                .navigationBarEnable(false)  // 是否允许修改导航类颜色
                .init();

        // The flag is stored as a Boolean with a default of false, so on first launch the dialog
        // is shown and nothing is initialised until the user agrees.
        Boolean isReadPrivacy = (Boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!isReadPrivacy) {
            // 显示一次性隐私协议弹窗，同意后再初始化
            showPrivacyDialog();
        } else {
            // 已同意隐私协议，继续初始化
            startInit();
        }
    }

    private static final int MSG_MAIN_AUTO = 1;
    private static final int MSG_MAIN_DELAY = 2;

    /**
     * Does not check `msg.what`, so the 7-second fallback and the 1-second scheduled jump both
     * open `MainActivity` and finish the splash.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) { // 创建Handler
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void onDestroy() { // 生命周期销毁时
        super.onDestroy();
        // Pending delayed messages are removed so that none of them can start `MainActivity` after
        // this activity has been destroyed.
        mainHandler.removeMessages(MSG_MAIN_AUTO); // 取消自动跳转
        mainHandler.removeMessages(MSG_MAIN_DELAY); // 取消延迟回调
        mainHandler.removeCallbacksAndMessages(null); // 清除所有消息
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_spl_launch;
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    // 启动应用初始化逻辑
    public final void startInit() {
        // 延迟7秒自动跳转
        mainHandler.sendEmptyMessageDelayed(MSG_MAIN_DELAY, 7000);

        // The fallback posted above guarantees navigation even if the ad SDK never calls back;
        // `onAdShow` cancels it while an ad is on screen.
        initAnalytics();
        autoLogin();
        startInitOnce();
    }

    public final void autoLogin() { // 自动登录
        // With no saved user name, only the config is loaded. Otherwise the saved credentials are
        // used to log in, and the outcome comes back as an `AutoLoginEvent` to `loginEvent`.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginNet.loadConfigs(); // 加载配置
        } else {
            // 已保存账号，直接发起登录
            LoginNet.login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }
    }

    // 初始化一次的内容（Crash、广告），防止重复初始化
    public final void startInitOnce() {
        // Skips the call while an earlier ad load is still in progress. This guards against the
        // consent path and the resume path both calling it.
        if (initStarted.get()) return;
        initStarted.set(true);
        // 初始化Crash
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // 子线程加载广告
        new Thread(this::loadSplashAd).start(); // 开启新线程加载广告
    }

    public final void initAnalytics() {
        // 友盟初始化，统一埋点方式
        String umengChannel = MyApplication.getMetaValue(this, "UMENG_CHANNEL");
        // The channel value "360" is passed to `UMConfigure` as "c360"; every other channel is
        // passed unchanged.
        if ("360".equals(umengChannel)) umengChannel = "c360"; // 360渠道特殊处理
        UMConfigure.init(this, MyApplication.getMetaValue(this, "UMENG_APPKEY"),
                umengChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    // 登录事件回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // A successful login does nothing here, because navigation is driven only by
        // `mainHandler`. A failure shows a Snackbar but does not stop the jump to `MainActivity`.
        if (event == null) return;
        if (!event.isSuccess()) {
            Snackbar.make(binding.industryActivityLayout,
                    "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT).show();
        }
    }

    private void loadSplashAd() { // 加载开屏广告
        // Runs on the thread started in `startInitOnce`. Showing the ad touches views, so it is
        // posted to the UI thread below.
        AdConfig.init(this, "appstore", "PPT_MASTERPLATE");
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no ad available, the 1-second jump is scheduled while the 7-second fallback
                // is still pending, and whichever message arrives first navigates.
                if (AdConfig.isAdAvailable()) {
                    adManager.showSplashAd(SplashActivity.this, binding.industryActivityLayout, null, adListener); // 显示开屏广告
                } else {
                    // 广告不可用时，直接安排跳转主界面
                    scheduleMainJump();
                }
            }
        });
        initStarted.set(false);
    }

    public SplashAdListener adListener = new SplashAdListener() {
        @Override
        public void onAdDismissed() {
            // If the user did not click, the 1-second jump is scheduled. If they did, the 7-second
            // fallback is re-armed, and `onResume` schedules the jump once they come back.
            if (!adClicked) {
                scheduleMainJump(); // 没点击则直接跳转
            } else {
                // 点击后等待返回，延迟7秒兜底
                mainHandler.sendEmptyMessageDelayed(MSG_MAIN_DELAY, 7000);
            }
        }

        @Override
        public void onAdFailed(String message) {
            // Trace: failures 1, 2 and 3 give counts of 1 to 3, which are not greater than 3, so
            // each one retries. Failure 4 gives a count of 4 and jumps to the main screen.
            if (++retryCount > 3) {
                scheduleMainJump();
            } else {
                adManager.showSplashAd(SplashActivity.this, binding.industryActivityLayout, null, adListener);
            }
        }

        @Override
        public void onAdShow() {
            // 取消延迟7秒兜底
            mainHandler.removeMessages(MSG_MAIN_DELAY);
        }

        @Override
        public void onAdTick(long millisUntilFinished) {
        }

        @Override
        public void onAdClick() {
            // Only records the click, because leaving for the ad pauses the activity and the jump
            // happens in `onResume`.
            adClicked = true;
        }
    };

    // 取消旧的自动跳转，延迟1秒跳转主页面
    public final void scheduleMainJump() {
        // The praise flag is copied into AdGlobal before leaving the splash.
        AdGlobal.hasPraised = getSharedPreferences("userinfo", MODE_PRIVATE).getBoolean("ISGiveHaoping", false);
        // Removing before sending leaves at most one pending `MSG_MAIN_AUTO`. Calls from both
        // `onAdDismissed` and `onResume` therefore restart the 1-second countdown instead of
        // queuing two jumps.
        mainHandler.removeMessages(MSG_MAIN_AUTO);
        mainHandler.sendEmptyMessageDelayed(MSG_MAIN_AUTO, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adClicked) {
            // 仅在广告点击返回后再跳转
            scheduleMainJump();
        }
    }

    // 显示用户隐私协议弹窗
    public final void showPrivacyDialog() {
        // The dialog and its callback are created once and reused on later calls.
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setCallback(new PrivacyDialog.Callback() {
                @Override
                public void onAgree() {
                    // 用户勾选同意后，持久化并继续初始化
                    SharePreferenceUtils.put("isReadPrivacy", true);
                    // This is the first-launch path into `startInit`; later launches reach it
                    // straight from `onCreate`.
                    startInit();
                }

                @Override
                public void onDisagree() {
                    // 用户拒绝，直接退出应用
                    finish();
                }
            });
        }
        // 防止重复show
        if (!privacyDialog.isShowing()) {
            privacyDialog.show();
        }
    }
}
