/*
 * Collects feedback text and a phone number, checks them, and then shows a loading view that a
 * delayed main-thread message closes. The submit listener stops at the first failed check and
 * shows a toast. It checks for empty feedback, then an empty phone, then a phone that isn't 11
 * characters once spaces are removed. When every check passes, it shows loading and posts message
 * 2 with a 2000 ms delay. The handler then hides loading, shows a success toast and finishes.
 */
package com.lorrafen.format.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.R;
import com.lorrafen.format.BaseActivity;
import com.lorrafen.format.MyApplication;
import com.lorrafen.format.databinding.ActivityFeekbackBinding;

/**
 * 意见反馈
 */
public class FeekbackOptionActivity extends BaseActivity<ActivityFeekbackBinding> {



    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.xiaomengqi.mobandaquan.R.layout.activity_feekback;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FeekbackOptionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .navigationBarEnable(false)
                .init();

        setTitleText("意见反馈");

        binding.phoneInput.setSeparator(" ");
        binding.phoneInput.setPattern(new int[]{3, 4, 4});


        //提交
        binding.clickText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.isEmpty(binding.feedbackEditText.getText().toString())) {
                    Toast.makeText(MyApplication.getInstance(), "请输入内容...", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(binding.phoneInput.getText().toString())) {
                    Toast.makeText(MyApplication.getInstance(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Spaces are removed before counting, so "123 4567 8901" passes with 11 characters
                // and "123 4567 890" fails with 10.
                if (binding.phoneInput.getText().toString().replace(" ","").length() != 11) {
                    Toast.makeText(MyApplication.getInstance(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                showLoading(false, "提交中...");

                // handleMessage doesn't read the what value, so the 2000 ms delay alone decides
                // when loading ends.
                handler.sendEmptyMessageDelayed(2, 2000);

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

        adManager.showBannerAd(binding.addLineLayout, this);
    }

    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            hideLoading();

            Toast.makeText(MyApplication.getInstance(), "提交成功", Toast.LENGTH_SHORT).show();

            finish();
        }
    };
}
