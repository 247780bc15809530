/*
 * Shows the app's download address as a QR code with rounded corners and lets the user share the
 * app from the `ok` button. The banner ad is shown again each time the screen resumes.
 */
package com.lorrafen.format.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import b.app.common.util.QrCodeUtils;
import b.app.common.util.ShareUtils;
import com.bumptech.glide.Glide;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.R;
import com.lorrafen.format.BaseActivity;
import com.lorrafen.format.MyApplication;
import com.lorrafen.format.databinding.ActivitySharedBinding;
import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.view.GlideRectRound;

public class SharedActivity extends BaseActivity<ActivitySharedBinding> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, SharedActivity.class));
    }

    // 根据是否配置了下载地址选择分享方式
    public final void shareApp() {
        // A missing key returns the empty default, so an unconfigured download address falls
        // through to `shareDefault`.
        String shareUrl = CacheUtils.getLoginData().getConfig("app_download_url", "");
        if (TextUtils.isEmpty(shareUrl)) {
            ShareUtils.shareDefault(this);
        } else {
            ShareUtils.shareDownloadLink(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .navigationBarEnable(false).init();
        setTitleText("分享应用");
        // Unlike `shareApp`, a missing address falls back to
        // `MyApplication.getDefaultDownloadUrl()`, so a QR code is always generated. It is a 200dp
        // by 200dp square, and `GlideRectRound` rounds its corners with a 12dp radius.
        Glide.with(this)
                .load(QrCodeUtils.createQrCode(CacheUtils.getLoginData().getConfig("app_download_url", MyApplication.getDefaultDownloadUrl()), MyApplication.dpToPx(200.0F), MyApplication.dpToPx(200.0F), null))
                .transform(new GlideRectRound(this, 12))
                .into(binding.qrCodeImage);
        findViewById(com.xiaomengqi.mobandaquan.R.id.ok).setOnClickListener(v -> shareApp());
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.xiaomengqi.mobandaquan.R.layout.activity_shared;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once in `onCreate`, and places the banner in
        // `addLineLayout`.
        adManager.showBannerAd(binding.addLineLayout, this);
    }
}
