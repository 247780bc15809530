/*
 * Checks the login form and hands a filled name and password to LoginNet.
 */
package auth.user.login.service;

import android.text.TextUtils;

import com.lorrafen.format.net.InterfaceManager.LoginNet;

import lib.common.util.toast.ToastUtils;

/**
 * Starts a login. Returns true when no request was sent, so the caller hides its loading at once;
 * otherwise the AutoLoginEvent from LoginNet reports the result.
 */
public class LoginService {

    /**
     * @param type the "type" extra LoginActivity was opened with (-1 when none)
     */
    public boolean login(String name, String password, int type) {
        // The name is checked first, so an empty form shows only the name toast.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入用户名");
            return true;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
            return true;
        }
        // This call only starts the request, so false tells the caller to keep its loading shown.
        LoginNet.login(name, password);
        return false;
    }
}
