/*
 * Shows a two-button confirmation dialog inflated from dialog_cancel_ok on a transparent
 * background. The no button dismisses. The ok button calls the listener's onConfirm and then
 * dismisses. setListener has to be called before ok is tapped, since onOkClicked uses the field
 * without checking it.
 */
package com.lorrafen.format.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xiaomengqi.mobandaquan.R;

/**
 * 退出登入确认弹窗
 */
public class DialogLogoutOk extends AbsBaseCircleDialog {

    public LogoutOkListener listener;




    public void setListener(LogoutOkListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.dialog_cancel_ok, viewGroup, false);

        view.findViewById(R.id.no).setOnClickListener(this::onNoClicked);
        view.findViewById(R.id.ok).setOnClickListener(this::onOkClicked);

        return view;
    }

    private void onNoClicked(View view) {
        dismiss();
    }

    // 透明背景
    public static DialogLogoutOk newInstance() {
        DialogLogoutOk dialog = new DialogLogoutOk();
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    /**
     * The callback runs first, and the dialog closes only after it returns.
     */
    private void onOkClicked(View view) {
        listener.onConfirm();
        dismiss();
    }


    public interface LogoutOkListener {
        void onConfirm();
    }

}
