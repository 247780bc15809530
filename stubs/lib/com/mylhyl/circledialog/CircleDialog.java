/*
 * Stand-in for the unserved CircleDialog library (com.mylhyl.circledialog): CircleDialog.Builder,
 * used by DetailsActivity for its permission prompt. show(...) puts up a plain dialog with the
 * title, the text and two buttons; each button calls its listener (if any) and closes the dialog.
 */
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.TitleParams;

public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        private final TitleParams titleParams = new TitleParams();
        private String title;
        private String text;
        private float widthRatio;
        private String negativeText;
        private View.OnClickListener negativeListener;
        private String positiveText;
        private View.OnClickListener positiveListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder configTitle(ConfigTitle configTitle) {
            // The adjusted titleParams are never read again: the library styles its title from
            // them, while this stub draws every title the same way.
            configTitle.onConfig(titleParams);
            return this;
        }

        /** Width as a share of the screen width. */
        public Builder setWidth(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            BuilderDialog dialog = new BuilderDialog();
            dialog.builder = this;
            dialog.show(manager, "CircleDialog");
            return dialog;
        }
    }

    /** The dialog that Builder.show puts up. */
    public static class BuilderDialog extends AbsBaseCircleDialog {
        Builder builder;

        @Override
        public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (16 * density);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(padding, padding, padding, padding / 2);

            TextView titleView = new TextView(context);
            titleView.setText(builder.title);
            titleView.setTextSize(18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            layout.addView(titleView);

            TextView textView = new TextView(context);
            textView.setText(builder.text);
            textView.setTextSize(15);
            textView.setPadding(0, padding, 0, padding);
            layout.addView(textView);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.addView(button(context, builder.negativeText, builder.negativeListener),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(button(context, builder.positiveText, builder.positiveListener),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            layout.addView(buttons);
            return layout;
        }

        private Button button(Context context, String text, View.OnClickListener listener) {
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            });
            return button;
        }

        @Override
        public void onStart() {
            super.onStart();
            if (builder.widthRatio > 0) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                getDialog().getWindow().setLayout((int) (metrics.widthPixels * builder.widthRatio),
                        WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
