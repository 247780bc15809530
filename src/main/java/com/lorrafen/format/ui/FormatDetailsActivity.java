/*
 * Shows a shortcut reference page with two entries and tracks which one is open through pageTitle.
 * Tapping an entry shows the scroll view and that entry's detail layout, and sets pageTitle and
 * the title bar to match. The custom back view compares pageTitle with the default title. At the
 * default it finishes; otherwise it restores the default title and hides the scroll view and both
 * detail layouts.
 */
package com.lorrafen.format.ui;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.R;
import com.lorrafen.format.BaseActivity;
import com.lorrafen.format.databinding.ActivityFormatDetailsBinding;

/**
 * 格式详情页
 */
public class FormatDetailsActivity extends BaseActivity<ActivityFormatDetailsBinding> {


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.xiaomengqi.mobandaquan.R.layout.activity_format_details;
    }

    /**
     * This also serves as navigation state: the default value means no detail is open, and any
     * other value means one is.
     */
    public String pageTitle = "文档编辑快捷键";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .navigationBarEnable(false)
                .init();

        setTitleText(pageTitle);

        binding.workFormat0Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.scrollView.setVisibility(View.VISIBLE);

                pageTitle = "Word文档编辑快捷键";
                binding.details1Layout.setVisibility(View.VISIBLE);
                setTitleText(pageTitle);
            }
        });

        binding.workFormat1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.scrollView.setVisibility(View.VISIBLE);

                binding.details2Layout.setVisibility(View.VISIBLE);
                pageTitle = "PPT文档编辑快捷键";
                setTitleText(pageTitle);
            }
        });

        //返回键重写
        if (findViewById(com.xiaomengqi.mobandaquan.R.id.returnBackPublic) != null) {
            findViewById(com.xiaomengqi.mobandaquan.R.id.returnBackPublic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pageTitle.equals("文档编辑快捷键")) {
                        finish();
                    } else {
                        // Both detail layouts are hidden, not just the open one, so the page is
                        // cleared no matter which entry was tapped.
                        pageTitle = "文档编辑快捷键";

                        setTitleText(pageTitle);

                        binding.scrollView.setVisibility(View.GONE);
                        binding.details2Layout.setVisibility(View.GONE);
                        binding.details1Layout.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        adManager.showBannerAd(binding.addLineLayout, this);
    }
}
