/*
 * A WebView that can be inflated from layout XML, which needs this two-argument constructor.
 */
package com.lorrafen.format.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of activity_privacy.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
