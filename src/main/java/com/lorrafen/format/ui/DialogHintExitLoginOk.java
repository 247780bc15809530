/*
 * Shows a prompt dialog inflated from dialog_hint_notlogin, with a transparent background set in
 * newInstance. Tapping no or close dismisses it without a callback. Tapping ok calls the
 * listener's onConfirm with no arguments and then dismisses. The listener field is read only at
 * tap time, so it can be set or replaced any time before ok is pressed, but it has to be set by
 * then.
 */
package com.lorrafen.format.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xiaomengqi.mobandaquan.R;

public class DialogHintExitLoginOk extends AbsBaseCircleDialog {

    public HintExitListener listener;




    public void setListener(HintExitListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.dialog_hint_notlogin, viewGroup, false);

        view.findViewById(R.id.no).setOnClickListener(this::onNoClicked);
        view.findViewById(R.id.close).setOnClickListener(this::onCloseClicked);
        view.findViewById(R.id.ok).setOnClickListener(this::onOkClicked);

        return view;
    }

    private void onNoClicked(View view) {
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    // 透明背景
    public static DialogHintExitLoginOk newInstance() {
        DialogHintExitLoginOk dialog = new DialogHintExitLoginOk();
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    private void onOkClicked(View view) {
        listener.onConfirm();
        dismiss();
    }


    public interface HintExitListener {
        void onConfirm();
    }

}
