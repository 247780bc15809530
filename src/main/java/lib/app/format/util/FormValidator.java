/*
 * Checks the registration fields in a fixed order and stops at the first fault. Only one toast is
 * ever shown per call.
 */
package lib.app.format.util;

import android.text.TextUtils;

import lib.common.util.toast.ToastUtils;

/**
 * Checks the registration form. Each fault shows a toast and fails the check.
 */
public class FormValidator {

    public boolean validate(String name, String password, String password2, boolean agreed) {
        // isEmpty treats null and "" alike; a name of spaces passes.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入用户名");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
            return false;
        }
        // password is non-empty here, so equals cannot throw; a null password2 just counts as a
        // mismatch.
        if (!password.equals(password2)) {
            ToastUtils.showToast("两次密码不一致");
            return false;
        }
        if (!agreed) {
            ToastUtils.showToast("请阅读并同意用户协议和隐私政策");
            return false;
        }
        return true;
    }
}
