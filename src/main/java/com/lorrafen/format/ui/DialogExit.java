/*
 * Shows a confirmation dialog inflated from layout_lin. The no and close buttons only dismiss it.
 * The ok button calls the listener's onConfirm with the string "1" and then dismisses. newInstance
 * is what sets the transparent background. setListener must be called before ok can be tapped,
 * because onOkClicked uses the field without checking it.
 */
package com.lorrafen.format.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xiaomengqi.mobandaquan.R;

public class DialogExit extends AbsBaseCircleDialog {

    public ExitListener listener;


    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.layout_lin, viewGroup, false);

        view.findViewById(R.id.no).setOnClickListener(this::onNoClicked);
        view.findViewById(R.id.ok).setOnClickListener(this::onOkClicked);
        view.findViewById(R.id.close).setOnClickListener(this::onCloseClicked);



        return view;
    }

    private void onNoClicked(View view) {
        dismiss();
    }
    private void onCloseClicked(View view) {
        dismiss();
    }

    // 透明背景
    public static DialogExit newInstance() {
        DialogExit dialog = new DialogExit();
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    /**
     * The callback runs before dismiss, so it runs while the dialog is still showing.
     */
    private void onOkClicked(View view) {
        listener.onConfirm("1");
        dismiss();
    }


    public interface ExitListener {
        void onConfirm(String type);
    }

}
