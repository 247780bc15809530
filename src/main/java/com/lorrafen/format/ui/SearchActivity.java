/*
 * Searches three in-memory template lists from MyApplication by title substring. Each list's
 * matches go into its own two-column grid with a heading, and grids with no matches are hidden
 * along with their heading. showResultState switches between the results scroll view and the
 * empty-state panel. The search button, the text watcher and the clear button all drive it. Each
 * search builds new adapters for the grids that matched and moves the bottom spacing decoration to
 * the last visible grid.
 */
package com.lorrafen.format.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import lib.app.format.util.KeyboardUtils;
import lib.common.util.toast.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.R;
import com.lorrafen.format.BaseActivity;
import com.lorrafen.format.MyApplication;
import com.lorrafen.format.adapter.FormatHeightAdapter;
import com.lorrafen.format.adapter.MyItemDecorator;
import com.lorrafen.format.databinding.ActivitySearchBinding;
import com.lorrafen.format.net.common.dto.PPtDto;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    /**
     * Each is replaced only when its list has matches in the current search. When a list has no
     * match, the old adapter stays on a hidden grid.
     */
    public FormatHeightAdapter firstResultAdapter;
    public FormatHeightAdapter secondResultAdapter;
    public FormatHeightAdapter thirdResultAdapter;

    /**
     * Static wrapper around showResultState, called from the text watcher and the clear button.
     */
    public static void updateEmptyState(SearchActivity activity, int type) {
        activity.showResultState(type);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Matching uses String.contains on each title, so it is case-sensitive and an empty keyword
     * would match every title. The search button only calls this with a non-empty keyword.
     * Example: 5, 0 and 2 matches give a showedList of 7 and a lastMatchedList of 3. The first and
     * third grids show, and the second grid is hidden.
     */
    public void search(String textKw) {
        // 用于存储所有搜索结果的列表
        List<PPtDto> showedList = new ArrayList<>();
        List<PPtDto> searchedWordList = new ArrayList<>();
        List<PPtDto> searchedPptList = new ArrayList<>();
        List<PPtDto> searchedContractList = new ArrayList<>();
        // 最后一个有结果的列表（0 表示第一个列表无结果）
        int lastMatchedList = 0;
        // The first list is looked up through MyApplication on every iteration and access, not
        // cached in a local.
        for (int i = 0; i < MyApplication.getInstance().getFirstPpts().size(); i++) {
            if (MyApplication.getInstance().getFirstPpts().get(i).title.contains(textKw)) {
                searchedWordList.add(MyApplication.getInstance().getFirstPpts().get(i));
            }
        }
        if (searchedWordList.size() > 0) {
            lastMatchedList = 1;

            binding.tvWordVisible.setVisibility(View.VISIBLE);
            binding.recyView.setVisibility(View.VISIBLE);
            showedList.addAll(searchedWordList);

            // A new adapter and click listener are built on every search rather than refreshing
            // the previous adapter.
            firstResultAdapter = new FormatHeightAdapter();
            //设置item点击事件
            firstResultAdapter.setItemClickListener(new FormatHeightAdapter.FormatHeightItemClickListener() {
                @Override
                public void onItemClick(PPtDto pPtDto) {
                    // 跳转详情页
                    DetailsActivity.start(SearchActivity.this, pPtDto, 0);
                }
            });
            firstResultAdapter.setItems(searchedWordList);

            binding.recyView.setAdapter(firstResultAdapter);
        } else {
            binding.recyView.setVisibility(View.GONE);
            binding.tvWordVisible.setVisibility(View.GONE);
        }
        // The second list is scanned the same way. A match here overwrites lastMatchedList, so the
        // highest-numbered list with matches wins.
        for (int i = 0; i < MyApplication.getInstance().getSecondPpts().size(); i++) {
            if (MyApplication.getInstance().getSecondPpts().get(i).title.contains(textKw)) {
                searchedPptList.add(MyApplication.getInstance().getSecondPpts().get(i));
            }
        }
        if (searchedPptList.size() > 0) {
            lastMatchedList = 2;

            binding.tvPPTVisible.setVisibility(View.VISIBLE);
            binding.recyViewPPt.setVisibility(View.VISIBLE);
            showedList.addAll(searchedPptList);

            secondResultAdapter = new FormatHeightAdapter();
            secondResultAdapter.setItemClickListener(new FormatHeightAdapter.FormatHeightItemClickListener() {
                @Override
                public void onItemClick(PPtDto pPtDto) {
                    // 跳转详情页
                    DetailsActivity.start(SearchActivity.this, pPtDto, 0);
                }
            });
            secondResultAdapter.setItems(searchedPptList);

            binding.recyViewPPt.setAdapter(secondResultAdapter);
        } else {
            binding.recyViewPPt.setVisibility(View.GONE);
            binding.tvPPTVisible.setVisibility(View.GONE);
        }
        // The third list is scanned last. When it has any match, lastMatchedList ends at 3
        // whatever the first two lists held.
        for (int i = 0; i < MyApplication.getInstance().getThirdPpts().size(); i++) {
            if (MyApplication.getInstance().getThirdPpts().get(i).title.contains(textKw)) {
                searchedContractList.add(MyApplication.getInstance().getThirdPpts().get(i));
            }
        }
        if (searchedContractList.size() > 0) {
            lastMatchedList = 3;

            binding.tvHTXY.setVisibility(View.VISIBLE);
            binding.recyViewHTXY.setVisibility(View.VISIBLE);
            showedList.addAll(searchedContractList);

            thirdResultAdapter = new FormatHeightAdapter();
            thirdResultAdapter.setItemClickListener(new FormatHeightAdapter.FormatHeightItemClickListener() {
                @Override
                public void onItemClick(PPtDto pPtDto) {
                    // 跳转详情页
                    DetailsActivity.start(SearchActivity.this, pPtDto, 0);
                }
            });
            thirdResultAdapter.setItems(searchedContractList);

            binding.recyViewHTXY.setAdapter(thirdResultAdapter);
        } else {
            binding.recyViewHTXY.setVisibility(View.GONE);
            binding.tvHTXY.setVisibility(View.GONE);
        }
        // Every grid gets MyItemDecorator at index 0 in onCreate, and index 1 is reserved for the
        // 80dp bottom space. Only the last grid with matches gets it, and the other grids drop
        // theirs. Example: one search matches only the first list, so recyView gets the space. A
        // later search that also matches the second list moves it to recyViewPPt and removes
        // recyView's. The count checks keep repeated searches from stacking decorations. When
        // lastMatchedList is 0, nothing changes.
        if (lastMatchedList == 1) {
            //适配最后部分的item显示间距
            FormatFragment.BottomSpaceDecoration decoration = new FormatFragment.BottomSpaceDecoration(MyApplication.dpToPx(80.0F));
            if (binding.recyView.getItemDecorationCount() == 1) {
                binding.recyView.addItemDecoration(decoration);
            }
            if (binding.recyViewPPt.getItemDecorationCount() == 2) {
                binding.recyViewPPt.removeItemDecorationAt(1);
            }
            if (binding.recyViewHTXY.getItemDecorationCount() == 2) {
                binding.recyViewHTXY.removeItemDecorationAt(1);
            }
        } else if (lastMatchedList == 2) {
            //适配最后部分的item显示间距
            FormatFragment.BottomSpaceDecoration decoration = new FormatFragment.BottomSpaceDecoration(MyApplication.dpToPx(80.0F));
            if (binding.recyViewPPt.getItemDecorationCount() == 1) {
                binding.recyViewPPt.addItemDecoration(decoration);
            }
            if (binding.recyViewHTXY.getItemDecorationCount() == 2) {
                binding.recyViewHTXY.removeItemDecorationAt(1);
            }
            if (binding.recyView.getItemDecorationCount() == 2) {
                binding.recyView.removeItemDecorationAt(1);
            }
        } else if (lastMatchedList == 3) {
            //适配最后部分的item显示间距
            FormatFragment.BottomSpaceDecoration decoration = new FormatFragment.BottomSpaceDecoration(MyApplication.dpToPx(80.0F));
            if (binding.recyViewHTXY.getItemDecorationCount() == 1) {
                binding.recyViewHTXY.addItemDecoration(decoration);
            }
            if (binding.recyViewPPt.getItemDecorationCount() == 2) {
                binding.recyViewPPt.removeItemDecorationAt(1);
            }
            if (binding.recyView.getItemDecorationCount() == 2) {
                binding.recyView.removeItemDecorationAt(1);
            }
        }

        // tvText is only set in the no-result case. When there are results the results view is
        // shown, and the empty-state text no longer matters.
        if (showedList.size() > 0) {
            showResultState(1);
        } else {
            binding.tvText.setText("未找到相关模板，请重新输入");
            showResultState(0);
        }
    }

    /**
     * 0 shows relNotdata and 1 shows scrollView. Any other value hides both.
     */
    public final void showResultState(int type) {
        // The two panels are exclusive: at most one is visible for type 0 or 1.
        binding.relNotdata.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        binding.scrollView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).navigationBarEnable(false).init();

        // The keyboard is hidden before the keyword is read, even when the keyword turns out to be
        // empty.
        binding.searchBtn.setOnClickListener(v -> {
            // 隐藏虚拟键盘
            KeyboardUtils.hideKeyboard(binding.tvAlgin1, this);
            String keyword = binding.tvAlgin1.getText().toString();

            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.showToast("请输入关键字");
            } else {
                // 开始搜索
                binding.tvxt.setVisibility(View.VISIBLE);
                // Reads the field again instead of using keyword. The value is the same, because
                // nothing changes the text in between.
                search(binding.tvAlgin1.getText().toString());
            }
        });

        binding.tvAlg3.setOnClickListener(v -> finish());

        binding.tvAlgin1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is only visible while there is text to clear.
                binding.clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Emptying the field by deleting text returns to the prompt panel. Setting the
                // text to empty from the clear button also triggers this, so that path sets the
                // same state twice.
                if (s.length() == 0) {
                    binding.tvText.setText("请输入关键词搜索");
                    updateEmptyState(SearchActivity.this, 0);
                }
            }
        });

        binding.clear.setOnClickListener(v -> {
            binding.tvText.setText("请输入关键词搜索");
            binding.tvAlgin1.setText("");
            updateEmptyState(SearchActivity.this, 0);
        });

        // MyItemDecorator is added here as decoration index 0 on each grid. The count checks in
        // search rely on this: a count of 1 means only this one, and 2 means the bottom space is
        // also present.
        binding.recyView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyView.addItemDecoration(new MyItemDecorator());
        binding.recyView.setHasFixedSize(true);

        binding.recyViewPPt.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyViewPPt.setHasFixedSize(true);
        binding.recyViewPPt.addItemDecoration(new MyItemDecorator());

        binding.recyViewHTXY.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyViewHTXY.setHasFixedSize(true);
        binding.recyViewHTXY.addItemDecoration(new MyItemDecorator());

        // Focus goes to the search field when the screen opens, so typing can start right away.
        binding.tvAlgin1.setFocusable(true);
        binding.tvAlgin1.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 应用当前界面的状态栏设置
        StatusBarUtils.applyPadding(binding.searchRel, this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // The qualified app R is needed because the imported R comes from the agentweb library.
        // That imported R is also where R.color.white in onCreate comes from.
        return com.xiaomengqi.mobandaquan.R.layout.activity_search;
    }
}
