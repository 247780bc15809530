/*
 * Hosts four tab pages in a ViewPager2 with a custom bottom tab bar. On start it requests the
 * product list and sorts the reply into two app-wide product lists. onCreate registers with
 * EventBus before calling PayInterface.getProductList, so a reply posted as an ArrayList of
 * ProductVO reaches VipBus, which splits it and stores both parts on MyApplication. initPager
 * fills the shared fragments list and gives it to MyPagerAdapter. selectTab restyles the four tab
 * texts and icons and switches the page; swiping is disabled, so the tabs wired in bindTabClicks
 * are the only way to change pages.
 */
package com.lorrafen.format.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.R;
import com.lorrafen.format.BaseActivity;
import com.lorrafen.format.MyApplication;
import com.lorrafen.format.databinding.ActivityMainBinding;
import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.net.InterfaceManager.LoginNet;
import com.lorrafen.format.net.InterfaceManager.PayInterface;
import com.lorrafen.format.net.common.vo.ProductFeatureVO;
import com.lorrafen.format.net.common.vo.ProductVO;
import com.lorrafen.format.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Filled once by initPager in tab order; MyPagerAdapter reads this same list, so index i is
     * both page i and tab i+1.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * The dialog's type argument is ignored; any callback from the exit dialog simply finishes the
     * activity.
     */
    private void finishActivity(String type) {
        finish();
    }

    /**
     * Serves the pre-built fragments by position instead of creating new ones. setFragments must
     * come before the adapter is attached, because createFragment reads the list without a null
     * check, while getItemCount reports 0 for a null list.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {

        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.xiaomengqi.mobandaquan.R.layout.activity_main;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> vos) {
        // A null or empty reply leaves the stored product lists untouched.
        if (vos != null && vos.size() > 0) {
            try {
                ArrayList<ProductVO> otherVos = new ArrayList<>();
                ArrayList<ProductVO> limitedVos = new ArrayList<>();
                for (int i = 0; i < vos.size(); i++) {
                    List<ProductFeatureVO> fevos = vos.get(i).getProductFeatures();
                    if (fevos != null) {
                        for (int i1 = 0; i1 < fevos.size(); i1++) {
                            // Sorting is done per feature, not per product. A product with
                            // features (amount 1, limited) and (amount 2, unlimited) is added once
                            // to limitedVos and once to otherVos. A product with no feature list
                            // goes only to otherVos.
                            if (fevos.get(i1).getAmount() == 1 && fevos.get(i1).isLimitAmount()) {
                                limitedVos.add(vos.get(i));
                            } else {
                                otherVos.add(vos.get(i));
                            }
                        }
                    } else {
                        otherVos.add(vos.get(i));
                    }
                }
                // Each stored list is replaced only when its new part is non-empty, so a reply
                // with no limited products keeps the previous limitedProducts.
                if (otherVos.size() > 0) {
                    MyApplication.getInstance().products = new ArrayList<>(otherVos);
                }
                if (limitedVos.size() > 0) {
                    MyApplication.getInstance().limitedProducts = new ArrayList<>(limitedVos);
                }
            } catch (Exception e) {
                // Any exception while sorting is only printed; the stored lists then keep their
                // earlier values.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .navigationBarEnable(false)
                .init();

        // Registration comes before the product request so the reply can be delivered to VipBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        PayInterface.getProductList();

        // Records the first launch time once; later launches find a non-zero value and leave it
        // alone.
        if (((long) SharePreferenceUtils.get("USE_TIME", 0L)) == 0) {
            SharePreferenceUtils.put("USE_TIME", System.currentTimeMillis());
        }
        initPager();
        bindTabClicks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; only the dialog's listener does.
        DialogExit exit = DialogExit.newInstance();
        exit.setListener(type -> finishActivity(type));
        exit.show(getSupportFragmentManager(), "DialogExit");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adManager.showBannerAd(binding.adLayout, this);
        // Configs are reloaded on every resume until an image base URL is cached, the same base
        // that MainFragment puts before its image paths.
        if (TextUtils.isEmpty(CacheUtils.getImgUrl())) {
            LoginNet.loadConfigs();
        }
    }

    private void onFirstTabClick(View view) {
        selectTab(0);
    }

    private void onSecondTabClick(View view) {
        selectTab(1);
    }

    private void onThirdTabClick(View view) {
        selectTab(2);
    }

    private void onFourthTabClick(View view) {
        selectTab(3);
    }

    public final void selectTab(int index) {
        // The active tab gets the darker #333333 text and the _s icon variant; the other three
        // fall back to #999999 and the plain icon.
        binding.tabText1.setTextColor(index == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        binding.tabText2.setTextColor(index == 1 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        binding.tabText3.setTextColor(index == 2 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        binding.tabText4.setTextColor(index == 3 ? Color.parseColor("#333333") : Color.parseColor("#999999"));

        binding.tabIcon1.setImageResource(index == 0 ? com.xiaomengqi.mobandaquan.R.mipmap.main_icon_1_s : com.xiaomengqi.mobandaquan.R.mipmap.main_icon_1);
        binding.tabIcon2.setImageResource(index == 1 ? com.xiaomengqi.mobandaquan.R.mipmap.main_icon_2_s : com.xiaomengqi.mobandaquan.R.mipmap.main_icon_2);
        binding.tabIcon3.setImageResource(index == 2 ? com.xiaomengqi.mobandaquan.R.mipmap.main_icon_3_s : com.xiaomengqi.mobandaquan.R.mipmap.main_icon_3);
        binding.tabIcon4.setImageResource(index == 3 ? com.xiaomengqi.mobandaquan.R.mipmap.main_icon_4_s : com.xiaomengqi.mobandaquan.R.mipmap.main_icon_4);

        // Passing false switches the page without the scroll animation.
        binding.viewPager.setCurrentItem(index, false);
    }

    public final void bindTabClicks() {
        binding.tab1.setOnClickListener(this::onFirstTabClick);
        binding.tab2.setOnClickListener(this::onSecondTabClick);
        binding.tab3.setOnClickListener(this::onThirdTabClick);
        binding.tab4.setOnClickListener(this::onFourthTabClick);
    }

    public final void initPager() {
        // The add order here fixes which page each tab index opens: 0 main, 1 format, 2 app, 3 my.
        fragments.add(MainFragment.newInstance());
        fragments.add(FormatFragment.newInstance());
        fragments.add(AppFragment.newInstance());
        fragments.add(MyFragment.newInstance());
        MyPagerAdapter adapter = new MyPagerAdapter(this);
        adapter.setFragments(fragments);
        binding.viewPager.setAdapter(adapter);
        // A limit of 4 keeps all four pages attached, so switching tabs does not rebuild them.
        // With user swiping off, tab clicks are the only way to move between pages.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setUserInputEnabled(false);
        // Starts on page 0 without calling selectTab, so the first tab styling comes from the
        // layout.
        binding.viewPager.setCurrentItem(0);
    }
}
