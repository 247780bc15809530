/*
 * Shows a prompt inflated from vip_hint_dialog, with a close image and an unlock button. Close
 * dismisses it. Unlock calls the listener's onConfirm, then dismisses. The class has no
 * newInstance or setListener, so callers assign the public listener field themselves before unlock
 * can be tapped.
 */
package com.lorrafen.format.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xiaomengqi.mobandaquan.R;

/**
 * 会员提示弹窗
 */
public class DialogVipHind extends AbsBaseCircleDialog {

    public VipHintListener listener;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.vip_hint_dialog, viewGroup, false);
        view.findViewById(R.id.imgCloses).setOnClickListener(this::onCloseClicked);
        view.findViewById(R.id.unlockVip).setOnClickListener(this::onUnlockClicked);

        return view;
    }



    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onUnlockClicked(View view) {
        listener.onConfirm();
        dismiss();
    }

    public interface VipHintListener {
        void onConfirm();
    }
}
