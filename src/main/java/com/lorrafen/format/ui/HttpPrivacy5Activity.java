/*
 * Shows an agreement or policy page in a WebView, picked by the integer type passed to launch.
 * onCreate reads the type, with 1 as the default, and registers a JsBridge under the name
 * DuanZiObject. The bridge returns the app name and the COMPANY_NAME and KEFU_QQ meta values.
 * onCreate then turns on JavaScript and storage and loads one of three pages. Type 1 loads a
 * bundled asset, type 2 a remote page with the three values in its query string, and type 123123 a
 * remote page built from urlTemplate. Any other type sets no title here and loads nothing.
 */
package com.lorrafen.format.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.R;
import com.lorrafen.format.BaseActivity;
import com.lorrafen.format.MyApplication;
import com.lorrafen.format.databinding.ActivityPrivacyBinding;
import com.lorrafen.format.view.MyWebView;

public class HttpPrivacy5Activity extends BaseActivity<ActivityPrivacyBinding> {

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy5Activity.class);
        intent.putExtra("type", type);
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

        if (getIntent() != null) {
            // A missing extra leaves pageType at 1, so the bundled asset page shows by default.
            pageType = getIntent().getIntExtra("type", 1);
        }

        MyWebView webView = findViewById(com.xiaomengqi.mobandaquan.R.id.webView);
        // The bridge is registered before any loadUrl call, so pages loaded below can call its
        // three getters.
        webView.addJavascriptInterface(
                new JsBridge(
                        this,
                        MyApplication.getAppName(),
                        MyApplication.getMetaValue(this, "COMPANY_NAME"),
                        MyApplication.getMetaValue(this, "KEFU_QQ")
                ),
                "DuanZiObject"
        );

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The single-column layout together with overview mode fits the page content to the screen
        // width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        if (pageType == 1) {
            setTitleText("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        } else if (pageType == 2) {
            setTitleText("隐私政策");
            String url = "http://privacy.policies.example/pptmasterplate.html?n=" + MyApplication.getAppName() + "&gs=" + MyApplication.getMetaValue(this, "COMPANY_NAME") + "&qq=" + MyApplication.getMetaValue(this, "KEFU_QQ");
            webView.loadUrl(url);
        } else if (pageType == 123123) {
            setTitleText("会员服务协议");
            // Here the three values come from MyApplication, as above, and fill
            // urlTemplate's placeholders in order.
            webView.loadUrl(String.format(urlTemplate, MyApplication.getAppName(), MyApplication.getMetaValue(this, "COMPANY_NAME"), MyApplication.getMetaValue(this, "KEFU_QQ")));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adManager.showBannerAd(binding.addLineLayout, this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.xiaomengqi.mobandaquan.R.layout.activity_privacy;
    }

    public int pageType = 1;
    /**
     * The three %s placeholders are filled in order n, gs, qq by String.format, so changing their
     * count or order here means changing that format call too.
     */
    public String urlTemplate = "http://privacy.agreements.example/vip_agreement.html?n=%s&gs=%s&qq=%s";

    @Override
    public boolean isOptionEnabled() {
        return true;
    }


    public static class JsBridge {

        public String appName;

        public String kefuQq;

        public String company;

        /**
         * The arguments come in the order appName, company, kefuQq, which matches the call in
         * onCreate.
         */
        public JsBridge(Context context, String appName, String company, String kefuQq) {
            this.appName = appName;
            this.kefuQq = kefuQq;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return this.appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return this.company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return this.kefuQq;
        }

    }
}
