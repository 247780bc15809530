/*
 * Runs the registration screen. It collects a name, a password, the repeated password and an
 * agreement checkbox, and checks them with FormValidator. It then sends the register request on
 * the network executor and handles the response on the UI thread. On success it posts an
 * EventRegister with the entered name and password and closes. The intent's type extra decides
 * whether the bottom link opens LoginActivity before closing.
 */
package com.lorrafen.format.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import lib.app.format.util.FormValidator;

import com.gyf.immersionbar.ImmersionBar;
import com.lorrafen.format.BaseActivity;
import com.lorrafen.format.MyApplication;
import com.lorrafen.format.databinding.ActivityGisterBinding;
import com.lorrafen.format.net.ApiResponse;
import com.lorrafen.format.net.AppExecutors;
import com.lorrafen.format.net.HttpUtils;
import com.lorrafen.format.net.common.CommonApiService;
import com.lorrafen.format.net.common.dto.RegisterBeDto;
import com.lorrafen.format.net.event.AutoLoginEvent;
import com.lorrafen.format.net.event.EventRegister;
import com.xiaomengqi.mobandaquan.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends BaseActivity<ActivityGisterBinding> {
    /**
     * Created in onCreate before bindListeners, so the register button can always reach it.
     */
    public FormValidator validator;
    /**
     * Toggled by agreeLayout. It is passed to validate with the three inputs and starts unchecked
     * on every launch.
     */
    public boolean agreed = false;
    /**
     * Stays -1 when the launching intent has no type extra. Any other value makes the R.id.click
     * link open LoginActivity before finishing.
     */
    public int type = -1;

    /**
     * Has no threadMode, so EventBus uses its default POSTING mode and hideLoading runs on
     * whatever thread posted the event.
     */
    @Subscribe
    public void onAutoLogin(AutoLoginEvent event) {
        hideLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(false, 0.0F).navigationBarEnable(false).init();
        if (getIntent() != null) {
            // getIntExtra returns the -1 default when the extra is absent, which matches the
            // field's initial value.
            type = getIntent().getIntExtra("type", -1);
        }
        validator = new FormValidator();

        bindListeners();

        // EventBus throws if an already registered subscriber registers again. The same guard is
        // used for unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_gister;
    }

    public final void bindListeners() {

        binding.agreeLayout.setOnClickListener(v -> {
            // 切换同意状态
            agreed = !agreed;
            // 根据同意状态更新图标
            binding.agreeBoxImage.setImageResource(agreed ? R.mipmap.box_s : R.mipmap.box_n);
        });

        findViewById(R.id.close).setOnClickListener(v -> finish());

        findViewById(R.id.regis).setOnClickListener(v -> {
            // The loading indicator is shown before validation, so the else branch below has to
            // hide it when validate rejects the form.
            showLoading(false, "注册中...");
            // 校验表单
            if (validator.validate(binding.nameInput.getText().toString(), binding.passInput.getText().toString(),
                    binding.passAgainInput.getText().toString(), agreed)) {
                // The Retrofit-style service call blocks, so it runs on the network executor, and
                // the result is sent back through runOnUiThread.
                AppExecutors.runNetworkIO(() -> {
                    //调后台接口注册
                    CommonApiService service = HttpUtils.getInstance().getService(CommonApiService.class);
                    ApiResponse response = service.register(new RegisterBeDto(binding.nameInput.getText().toString(), binding.passInput.getText().toString()));

                    runOnUiThread(() -> {
                        hideLoading();
                        //处理结果
                        if (response.success()) {
                            // Name and password are read from the inputs again here, after the
                            // request, so the event carries what the fields hold at that moment.
                            EventBus.getDefault().post(new EventRegister(binding.nameInput.getText().toString(), binding.passInput.getText().toString()));
                            Toast.makeText(MyApplication.getInstance(), "注册成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // A null or empty server message falls back to a fixed failure text.
                            Toast.makeText(MyApplication.getInstance(), TextUtils.isEmpty(response.getMessage()) ? "注册失败" : response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                });
            } else {
                hideLoading();
            }
        });
        findViewById(R.id.click).setOnClickListener(v -> {
            if (type != -1) {
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
            }
            finish();
        });
        findViewById(R.id.tvPri).setOnClickListener(v -> HttpPrivacy5Activity.launch(RegisterActivity.this, 2));
        findViewById(R.id.tvAgr).setOnClickListener(v -> HttpPrivacy5Activity.launch(RegisterActivity.this, 1));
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
        // 应用当前界面的状态栏设置
        StatusBarUtils.applyPadding(findViewById(R.id.tops), this);
    }
}
