/*
 * Stand-in for the unserved CircleDialog library (com.mylhyl.circledialog): AbsBaseCircleDialog,
 * a DialogFragment whose subclass builds the content view in createView(...);
 * setBackgroundColor(int) sets the colour behind that view (the app's dialogs pass transparent so
 * their own layouts show).
 */
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseCircleDialog extends DialogFragment {

    private int backgroundColor = Color.WHITE;

    /** Builds the dialog's content view. */
    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    /** Sets the background colour of the dialog. */
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(getContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
    }
}
