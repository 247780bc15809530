/*
 * Builds the account page: it shows whether a user is logged in and whether they have membership,
 * and links to payment, feedback, the two policy pages, sharing, about, logout and account
 * deletion. Login and membership are read from CacheUtils on every refresh and are never kept in
 * fields. Every refresh goes through updateLoginState. It runs from onResume, from the logout
 * confirmation and from the EventBus handlers for payment, auto-login and account deletion. The
 * fragment is subscribed from onCreate until onDestroy.
 */
package com.lorrafen.format.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.common.util.toast.ToastUtils;
import app.pay.sign.PayDialog;

import com.lorrafen.format.BaseFragment;
import com.lorrafen.format.MyApplication;
import com.lorrafen.format.databinding.FragmentMyBinding;
import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.net.InterfaceManager.LoginNet;
import com.lorrafen.format.net.InterfaceManager.PayInterface;
import com.lorrafen.format.net.constants.FeatureEnum;
import com.lorrafen.format.net.event.AutoLoginEvent;
import com.lorrafen.format.net.event.DeleteUserEvent;
import com.lorrafen.format.net.event.PayEvent;
import com.lorrafen.format.net.event.PayResultEvent;
import com.xiaomengqi.mobandaquan.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<FragmentMyBinding> {
    /**
     * Static entry point used by the logout listener to re-run updateLoginState on a given
     * fragment.
     */
    public static void refreshFragment(MyFragment fragment) {
        fragment.updateLoginState();
    }

    /**
     * Takes no arguments, so the instance carries no arguments Bundle.
     */
    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my;
    }

    /**
     * Only a non-null, successful result refreshes the view, and a failed payment leaves it
     * unchanged. Any exception from the refresh is printed and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        try {
            if (event != null && event.isSuccess()) {
                updateLoginState();//刷新界面
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same refresh as onPayResult, but reacts to PayEvent and its isSucceed flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        try {
            if (event.isSucceed()) {
                updateLoginState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a successful auto-login refreshes the view, for example when a login finishes while
     * this page exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLogin(AutoLoginEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                try {
                    updateLoginState(); //刷新界面
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * On success it shows a fixed toast and refreshes the view so it switches to the logged-out
     * layout. On failure it shows the server message when there is one, or a fixed retry toast,
     * and leaves the view as it is. requireActivity throws IllegalStateException when the fragment
     * is not attached, and the catch absorbs it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUser(DeleteUserEvent event) {
        if (event != null) {
            try {
                if (event.isSuccess()) {
                    Toast.makeText(requireActivity(), "注销成功", Toast.LENGTH_SHORT).show();
                    updateLoginState();
                } else {
                    if (!TextUtils.isEmpty(event.getMsg())) {
                        Toast.makeText(requireActivity(), event.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(requireActivity(), "注销失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logged in means the cached user name is non-empty. Membership means the PPT_MASTERPLATE
     * feature can be used. When logged out, imgBgvip is always visible and linBottom is gone. When
     * logged in, linBottom is visible and imgBgvip is hidden only for members.
     */
    public final void updateLoginState() {
        // Computed before the login check but only used in the logged-in branch, so a logged-out
        // user always gets the non-member layout.
        boolean isVip = CacheUtils.canUse(FeatureEnum.PPT_MASTERPLATE);
        // A user counts as logged in when the cached user name is non-empty. getUserPassword is
        // called again below to read the name.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            //已登录
            binding.name.setText(CacheUtils.getUserPassword().getUserName());
            binding.linBottom.setVisibility(View.VISIBLE);
            binding.imgBgvip.setVisibility(isVip ? View.GONE : View.VISIBLE);
            binding.imgStatus.setImageResource(isVip ? R.mipmap.my_vip : R.mipmap.my_public_user);
        } else {
            //未登录
            binding.name.setText("点击登录");
            binding.imgStatus.setImageResource(R.mipmap.my_nologin);
            binding.linBottom.setVisibility(View.GONE);
            binding.imgBgvip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays subscribed for the whole fragment lifetime, not just while visible, so results
        // posted from other screens, such as a payment dialog, still reach this page. Paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Returning from LoginActivity resumes this fragment, so a login done there shows up
            // here without an event.
            updateLoginState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //开通会员点击事件
        binding.imgBgvip.setOnClickListener(v -> {
            // 检查用户登陆状态
            String userName = CacheUtils.getUserPassword().getUserName();
            // The same tap has three outcomes: logged out opens login; logged in with products
            // loaded opens PayDialog; logged in without products only requests the product list,
            // and this tap opens no dialog.
            if (TextUtils.isEmpty(userName)) {
                //未登录 跳转登陆界面
                startActivity(new Intent(requireActivity(), LoginActivity.class));
            } else {
                // 已登陆 检查商品信息 并弹出支付弹窗
                if (MyApplication.getInstance().products != null) {
                    PayDialog dialog = new PayDialog(requireActivity());
                    dialog.show();
                } else {
                    PayInterface.getProductList();
                }
            }
        });
        // 意见反馈点击事件
        binding.tvClickFeek.setOnClickListener(v -> FeekbackOptionActivity.start(requireActivity()));

        binding.tvClickyszc.setOnClickListener(v -> HttpPrivacy5Activity.launch(requireActivity(), 2));

        binding.tvClickHttp.setOnClickListener(v -> HttpPrivacy5Activity.launch(requireActivity(), 1));

        // 分享我们
        binding.clickSHared.setOnClickListener(v -> SharedActivity.start(requireActivity()));

        // 关于我们
        binding.tvAbout.setOnClickListener(v -> AboutActivity.start(requireActivity()));

        // 点击登录
        binding.clickTop.setOnClickListener(v -> {
            String userName = CacheUtils.getUserPassword().getUserName();
            // When the user is already logged in, tapping the header does nothing.
            if (TextUtils.isEmpty(userName)) {
                //未登录 跳转登陆界面
                startActivity(new Intent(requireActivity(), LoginActivity.class));
            }
        });

        // 退出登录
        binding.out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHintExitLoginOk dialog = DialogHintExitLoginOk.newInstance();
                dialog.setListener(() -> {
                    // The cache is cleared before the refresh, so updateLoginState sees an empty
                    // user name and switches to the logged-out layout.
                    CacheUtils.exitLogin();
                    refreshFragment(MyFragment.this);
                });
                dialog.show(getChildFragmentManager(), "DialogHintExitLoginOk");
            }
        });

        // 注销帐号
        binding.cancelUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogLogout dialog = DialogLogout.newInstance();
                // Two steps: empty input shows a toast and stops. Non-empty input opens a second
                // confirmation, and deleteAccount gets the entered text only when that is
                // confirmed.
                dialog.setListener(password -> {
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showToast("请输入内容");
                    } else {
                        DialogLogoutOk dialogLogoutOk = DialogLogoutOk.newInstance();
                        dialogLogoutOk.setListener(new DialogLogoutOk.LogoutOkListener() {
                            @Override
                            public void onConfirm() {
                                // Nothing here handles the result of this call. The screen changes
                                // only through onDeleteUser when a DeleteUserEvent arrives.
                                LoginNet.deleteAccount(password);
                            }
                        });
                        dialogLogoutOk.show(getChildFragmentManager(), "DialogLogoutOk");
                    }
                });
                dialog.show(getChildFragmentManager(), "DialogLogout");
            }
        });
    }
}
