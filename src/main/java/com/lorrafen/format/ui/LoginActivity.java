/*
 * Shows a login screen that passes the typed account and password, plus the type given to start,
 * to a LoginService, and keeps a loading dialog up while the result is pending. Results arrive
 * over EventBus. An AutoLoginEvent closes the screen on success or shows its message on failure,
 * and an EventRegister event logs in with the credentials it carries. onCreate reads the extra,
 * creates loginService and wires the buttons before any click or event can use them, and the
 * EventBus subscription lasts from onCreate to onDestroy.
 */
package com.lorrafen.format.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import auth.user.login.service.LoginService;

import com.gyf.immersionbar.ImmersionBar;
import com.lorrafen.format.BaseActivity;
import com.lorrafen.format.MyApplication;
import com.lorrafen.format.databinding.ActivityLoginBinding;
import com.lorrafen.format.net.event.AutoLoginEvent;
import com.lorrafen.format.net.event.EventRegister;
import com.xiaomengqi.mobandaquan.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Set from the "type" extra in onCreate and stays -1 when the extra is absent; both login
     * paths forward it unchanged.
     */
    public int type = -1;

    public LoginService loginService;

    public static int getType(LoginActivity activity) {
        return activity.type;
    }

    @Subscribe
    public void onAutoLoginEvent(AutoLoginEvent event) {
        // With EventBus's default thread mode this runs on the posting thread, so the toast is
        // moved to the UI thread; concatenating "" turns a null message into the text "null"
        // rather than failing.
        hideLoading();
        if (event != null) {
            if (!event.isSuccess()) {
                runOnUiThread(() -> Toast.makeText(MyApplication.getInstance(), event.getMsg() + "", Toast.LENGTH_SHORT).show());
            } else {
                finish();
            }
        }
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterEvent(EventRegister event) {
        String name = event.name;
        // An event with no name is ignored, so a password alone never starts a login.
        if (name != null) {
            login(name, event.password);
        }
    }

    public final void initListeners() {

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading(false, "登录中...");
                // A true return is treated as finished at once and the dialog is dropped here;
                // otherwise hiding is left to onAutoLoginEvent.
                if (loginService.login(binding.nameInput.getText().toString(), binding.passInput.getText().toString(), getType(LoginActivity.this))) {
                    hideLoading();
                }
            }
        });

        findViewById(R.id.regis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
    }

    public final void login(String account, String password) {
        showLoading(false, "登录中...");
        // Same flow as the login button, but the credentials come from the registration event.
        if (loginService.login(account, password, type)) {
            hideLoading();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(false, 0)
                .navigationBarEnable(false)
                .init();

        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", -1);
        }
        // Created before initListeners and EventBus registration, so neither a click nor an
        // EventRegister can reach a null service.
        loginService = new LoginService();
        initListeners();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested again on every resume.
        adManager.showBannerAd(binding.adLayout, this);
    }
}
