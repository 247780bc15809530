/*
 * Base for the app's screens: onCreate sets the subclass's layout, looks up its data binding in
 * DataBinderMapperImpl, wires an optional back arrow and optionally registers on EventBus, and
 * onDestroy undoes the registration. It also owns one reusable loading dialog that onDestroy
 * dismisses.
 */
package com.lorrafen.format;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import b.ads.core.AdManager;

import com.xiaomengqi.mobandaquan.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    public T binding;

    public AdManager adManager = new AdManager();

    private ProgressDialog progressDialog;

    public abstract int getLayoutId(Bundle savedInstanceState);

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId(savedInstanceState);
        setContentView(layoutId);
        // The first child of the content frame is the root view that setContentView just inflated.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // binding stays null for a layout that has no branch in the mapper.
        binding = (T) DataBinderMapperImpl.getDataBinder(null, root, layoutId);
        // Layouts without this id simply get no back handler.
        View back = findViewById(R.id.returnBackPublic);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        if (isNeedEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving the destroyed window.
        hideLoading();
        if (isNeedEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** True registers the activity on EventBus from onCreate until onDestroy. */
    public boolean isNeedEventBus() {
        return false;
    }

    /** Opt-in flag of a page; the privacy web page answers true. The base reads it nowhere. */
    public boolean isOptionEnabled() {
        return false;
    }

    /** Sets the text of the layout's title bar (its back arrow, bound in onCreate, finishes the activity). */
    public void setTitleText(String title) {
        // The layout must contain titleText, or findViewById returns null and setText throws.
        TextView titleText = findViewById(R.id.titleText);
        titleText.setText(title);
    }

    public void showLoading(boolean cancelable, String msg) {
        // The dialog is made once and reused, so repeat calls just update its message and
        // cancelability.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
