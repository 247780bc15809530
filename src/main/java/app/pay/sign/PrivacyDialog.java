/*
 * Shows a centered agreement dialog that can't be cancelled. Its text links to a user agreement
 * and a privacy policy, and its three buttons report the user's choice. The constructor builds
 * everything through setupViews, which sets the window to 80% of the screen width and wires the
 * buttons. Ok reports agreement, while close and no both report disagreement. Each button
 * dismisses first, and the result goes to a Callback set with the chainable setCallback. Tapping
 * either bracketed title launches HttpPrivacy5Activity with 1 for the agreement or 2 for the
 * policy.
 */
package app.pay.sign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrafen.format.ui.HttpPrivacy5Activity;
import com.xiaomengqi.mobandaquan.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivacyDialog extends Dialog {
    /**
     * Kept so setupViews can read the screen width from the Activity and so the link spans can
     * launch pages from it.
     */
    public final Context context;
    public Callback callback;

    public static Context contextOf(PrivacyDialog dialog) {
        return dialog.context;
    }

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        setupViews();
    }
    //同意
    private void onOkClicked(View view) {
        // Dismisses before notifying, so the callback runs with the dialog already closed; with a
        // null callback the dialog just closes.
        dismiss();
        if (callback != null) {
            callback.onAgree();
        }
    }
    //关闭
    private void onCloseClicked(View view) {
        // Closing counts as disagreement, the same as the no button.
        dismiss();
        if (callback != null) {
            callback.onDisagree();
        }
    }
    //否
    private void onNoClicked(View view) {
        dismiss();
        if (callback != null) {
            callback.onDisagree();
        }
    }

    public final void setupViews() {
        setContentView(R.layout.dialog_http);
        // Back presses can't close it, so the three buttons are the only way to exit.
        setCancelable(false);
        Window window = getWindow();
        //设置居中
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        if (lp != null) {
            // The context is cast to Activity below, so a non-Activity context throws
            // ClassCastException during construction.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // For example, a 1080 px wide screen gives a dialog width of 864 px.
            lp.width = (int) (displayMetrics.widthPixels * 0.8);//宽度为屏幕宽度的80%
            window.setAttributes(lp);
        }
        findViewById(R.id.ok).setOnClickListener(this::onOkClicked);
        findViewById(R.id.close).setOnClickListener(this::onCloseClicked);
        findViewById(R.id.no).setOnClickListener(this::onNoClicked);

        // 加载协议点击事件
        TextView httpsView = findViewById(R.id.tvHttps);
        String privacy = "《用户协议》和《隐私政策》，点击同意按钮表示您同意以上协议。";
        SpannableString spannable = new SpannableString(privacy);
        Pattern patternUse = Pattern.compile("《用户协议》");
        Pattern patternPrivacy = Pattern.compile("《隐私政策》");
        Matcher matcherUse = patternUse.matcher(privacy);
        Matcher matcherPrivacy = patternPrivacy.matcher(privacy);
        // Runs only once. The break skips setting the text if the agreement title isn't found,
        // which leaves the layout's own text in place.
        do {
            if (!matcherUse.find()) break;
            // In this string the agreement title spans 0 to 6 and the policy title spans 7 to 13.
            // The EXCLUSIVE flags keep text inserted at either edge outside the link.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    HttpPrivacy5Activity.launch(contextOf(PrivacyDialog.this), 1); // 访问用户协议
                }
            }, matcherUse.start(), matcherUse.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003DF5")), matcherUse.start(), matcherUse.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The policy link is optional, and the text is still set when its title isn't found.
            if (matcherPrivacy.find()) {
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        HttpPrivacy5Activity.launch(contextOf(PrivacyDialog.this), 2); // 访问隐私政策
                    }
                }, matcherPrivacy.start(), matcherPrivacy.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003DF5")), matcherPrivacy.start(), matcherPrivacy.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            httpsView.setText(spannable);
            //指定TextView的文本内容是否允许响应 ClickableSpan 的点击事件] 必须调用，否则不响应
            httpsView.setMovementMethod(LinkMovementMethod.getInstance());
        } while (false);
    }

    /**
     * Returns this so the call can be chained after the constructor and before show.
     */
    public PrivacyDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public interface Callback {
        void onAgree();

        void onDisagree();
    }
}
