/*
 * Runs the account network calls on the network IO executor and reports their outcomes through
 * EventBus. login, loadConfigs and resetLoginData store results in the LoginVO cached by
 * CacheUtils: they read it, change one part and write the whole object back. deleteAccount calls
 * exitLogin when the server accepts the deletion. The shared flag CacheUtils.isLoginSuccess lets a
 * configs fetch run only while it is false, so it stays blocked after a success until a failure or
 * a failed login resets it.
 */
package com.lorrafen.format.net.InterfaceManager;

import com.lorrafen.format.net.ApiResponse;
import com.lorrafen.format.net.AppExecutors;
import com.lorrafen.format.net.BaseDto;
import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.net.DataResponse;
import com.lorrafen.format.net.HttpUtils;
import com.lorrafen.format.net.common.CommonApiService;
import com.lorrafen.format.net.common.dto.DeleteUserBySelfDto;
import com.lorrafen.format.net.common.dto.RegisterBeDto;
import com.lorrafen.format.net.common.vo.LoginVO;
import com.lorrafen.format.net.common.vo.UserFeatureVO;
import com.lorrafen.format.net.event.AutoLoginEvent;
import com.lorrafen.format.net.event.DeleteUserEvent;
import com.lorrafen.format.net.event.ResetLoginEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

public class LoginNet {


    /**
     * Returns at once and the request runs later on the executor, so callers learn of a failure
     * only through AutoLoginEvent.
     */
    public static void loadConfigs() {
        AppExecutors.runNetworkIO(() -> {
            // The compare-and-set claims the flag atomically, so of overlapping calls only the one
            // that flips it from false to true sends the request. After a success the flag stays
            // true and later calls do nothing.
            if (CacheUtils.isLoginSuccess.compareAndSet(false, true)) {
                DataResponse<Map<String, String>> response = HttpUtils.getInstance()
                        .getService(CommonApiService.class)
                        .configs(new BaseDto());
                // Only non-null config data is merged: the cached LoginVO is read, its configs
                // replaced and the object saved back.
                if (response.success() && response.getData() != null) {
                    LoginVO loginData = CacheUtils.getLoginData();
                    loginData.setConfigs(response.getData());
                    CacheUtils.setLoginData(loginData);
                } else if (900 == response.getCode()) {
                    // Code 900 and every other failure take the same path: listeners get an
                    // AutoLoginEvent and the flag is released so a later call can fetch again.
                    EventBus.getDefault().post(new AutoLoginEvent());
                    CacheUtils.isLoginSuccess.set(false);
                } else {
                    EventBus.getDefault().post(new AutoLoginEvent());
                    CacheUtils.isLoginSuccess.set(false);
                }
            }
        });
    }

    /**
     * On success, caches the returned LoginVO and the credentials. Either way it posts
     * AutoLoginEvent with the success flag and the server message.
     */
    public static void login(String userName, String password) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<LoginVO> response = HttpUtils.getInstance()
                    .getService(CommonApiService.class)
                    .login(new RegisterBeDto(userName, password));
            if (response.success()) {
                CacheUtils.setLoginData(response.getData());
                CacheUtils.setUserNamePassword(userName, password);
            } else {
                // A failed login clears local login state before configs are fetched again.
                // exitLogin saves through setLoginData, which sets the fetch flag, so it is reset.
                CacheUtils.exitLogin();
                CacheUtils.isLoginSuccess.set(false);
                // Queues a fresh configs fetch as a new executor task. The flag was just reset, so
                // the fetch is skipped only if another call claims the flag first.
                loadConfigs();
            }
            // Posted only after the cache calls above have returned, whichever branch ran.
            EventBus.getDefault().post(new AutoLoginEvent().setSuccess(response.success()).setMsg(response.getMessage()));
        });
    }

    /**
     * On success, exitLogin returns before DeleteUserEvent is posted. Only the failure event
     * carries the server message.
     */
    public static void deleteAccount(String password) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response = HttpUtils.getInstance()
                    .getService(CommonApiService.class)
                    .deleteUserBySelf(new DeleteUserBySelfDto(password));
            if (response.success()) {
                CacheUtils.exitLogin();
                EventBus.getDefault().post(new DeleteUserEvent().setSuccess(response.success()));
            } else {
                EventBus.getDefault().post(new DeleteUserEvent().setSuccess(response.success()).setMsg(response.getMessage()));
            }
        });
    }

    /**
     * Replaces only the userFeatures part of the cached LoginVO and leaves the cache untouched on
     * failure. It always posts ResetLoginEvent with the outcome. Unlike loadConfigs it has no
     * flag, so overlapping calls each send a request.
     */
    public static void resetLoginData() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                DataResponse<List<UserFeatureVO>> dataResponse = HttpUtils.getInstance()
                        .getService(CommonApiService.class)
                        .userFeatures(new BaseDto());
                if (dataResponse.success()) {
                    LoginVO loginData = CacheUtils.getLoginData();
                    loginData.setUserFeatures(dataResponse.getData());
                    CacheUtils.setLoginData(loginData);
                }
                EventBus.getDefault().post(new ResetLoginEvent().setSuccess(dataResponse.success()));
            }
        });
    }


}
