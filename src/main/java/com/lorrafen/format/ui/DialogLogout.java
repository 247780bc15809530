/*
 * Shows a dialog with a password field, inflated from dialog_cancel, and hands the typed text to a
 * listener. The no button only dismisses. The ok button reads the field, passes its text to
 * onConfirm, then dismisses. Nothing here checks the text, so an empty entry is passed on as it
 * is.
 */
package com.lorrafen.format.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xiaomengqi.mobandaquan.R;

/**
 * 退出登入
 */
public class DialogLogout extends AbsBaseCircleDialog {

    public LogoutListener listener;


    public void setListener(LogoutListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.dialog_cancel, viewGroup, false);
        EditText editText = view.findViewById(R.id.password);

        view.findViewById(R.id.no).setOnClickListener(this::onNoClicked);
        // The field is reset every time the view is built, so a recreated dialog starts blank.
        editText.setText("");
        view.findViewById(R.id.ok).setOnClickListener(view1 -> onOkClicked(editText, view1));

        return view;
    }

    private void onNoClicked(View view) {
        dismiss();
    }

    // 透明背景
    public static DialogLogout newInstance() {
        DialogLogout dialog = new DialogLogout();
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    private void onOkClicked(EditText editText, View view) {
        listener.onConfirm(editText.getText().toString());
        dismiss();
    }


    public interface LogoutListener {
        void onConfirm(String password);
    }

}
