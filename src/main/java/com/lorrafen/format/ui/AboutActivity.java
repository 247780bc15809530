/*
 * Shows a static about screen. After the base class sets up, it styles the status bar and titles
 * the page. It then loads a QR code image resource with rounded corners, fills in the support QQ
 * number from manifest metadata, and shows the app name and version text. A banner ad is shown
 * each time the screen resumes.
 */
package com.lorrafen.format.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.R;
import com.lorrafen.format.BaseActivity;
import com.lorrafen.format.MyApplication;
import com.lorrafen.format.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.xiaomengqi.mobandaquan.R.layout.activity_about;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .navigationBarEnable(false)
                .init();
        setTitleText("关于我们");

        // An int resource id, so Glide loads it from app resources; DiskCacheStrategy.ALL then
        // caches both the source and the transformed result.
        int kefu_wechat = MyApplication.getInstance().getQrCodeImage(this);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(10));
        Glide.with(this)
                .load(kefu_wechat)
                .apply(options)
                .into(binding.zxingImage);

        binding.qqText.setText("客服QQ："+MyApplication.getMetaValue(this,"KEFU_QQ"));

        binding.appNameText.setText(MyApplication.getAppName());
        binding.versionText.setText("V1.1.0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so showBannerAd is called again whenever the
        // user comes back to this screen.
        adManager.showBannerAd(binding.addLineLayout, this);
    }
}
