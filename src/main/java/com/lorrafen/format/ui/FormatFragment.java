/*
 * Shows three lists of PPtDto items from MyApplication in a two-column grid, chosen by three tabs,
 * and opens DetailsActivity for a tapped item. Each tab click builds a new FormatAdapter with the
 * same click handler and loads that tab's list onto the RecyclerView. It then sets tabIndex and
 * calls refreshTabs to restyle the tab lines and text. Decorations added in onViewCreated stay in
 * place across these adapter swaps, and BottomSpaceDecoration pads below the final grid row.
 */
package com.lorrafen.format.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrafen.format.BaseFragment;
import com.lorrafen.format.MyApplication;
import com.lorrafen.format.adapter.FormatAdapter;
import com.lorrafen.format.adapter.MyItemDecorator;
import com.lorrafen.format.databinding.FragmentFormatBinding;
import com.lorrafen.format.net.common.dto.PPtDto;
import com.xiaomengqi.mobandaquan.R;

/**
 * 格式首页页面
 */
public class FormatFragment extends BaseFragment<FragmentFormatBinding> {


    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_format;
    }

    public static FormatFragment newInstance() {
        return new FormatFragment();
    }

    /**
     * The selected tab, 0 to 2. Each tab listener sets it before calling refreshTabs, which reads
     * it.
     */
    public int tabIndex = 0;

    public FormatAdapter adapter;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Two columns; the parity test in BottomSpaceDecoration depends on this span count.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        adapter = new FormatAdapter();

        // The 80 dp value is converted to pixels once here, and the decoration keeps that pixel
        // value across tab switches.
        binding.recyclerView.addItemDecoration(new BottomSpaceDecoration(MyApplication.dpToPx(80.0F)));


        adapter.setItemClickListener(new FormatAdapter.FormatItemClickListener() {
            @Override
            public void onItemClick(PPtDto pPtDto) {
                DetailsActivity.start(requireActivity(), pPtDto, 0);
            }
        });

        // The first tab's list loads at start, matching the initial tabIndex of 0. refreshTabs
        // isn't called here, so tab styling stays as the layout set it until a tab is tapped.
        adapter.setItems(MyApplication.getInstance().getFirstPpts());
        binding.recyclerView.setAdapter(adapter);

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.start(requireActivity());
            }
        });

        // This is a second decoration; RecyclerView applies both and adds their offsets together
        // for each item.
        binding.recyclerView.addItemDecoration(new MyItemDecorator());

        binding.tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndex = 0;

                adapter = new FormatAdapter();
                adapter.setItemClickListener(new FormatAdapter.FormatItemClickListener() {
                    @Override
                    public void onItemClick(PPtDto pPtDto) {
                        DetailsActivity.start(requireActivity(), pPtDto, 0);
                    }
                });
                adapter.setItems(MyApplication.getInstance().getFirstPpts());
                binding.recyclerView.setAdapter(adapter);
                refreshTabs();
            }
        });

        binding.tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndex = 1;

                adapter = new FormatAdapter();

                adapter.setItemClickListener(new FormatAdapter.FormatItemClickListener() {
                    @Override
                    public void onItemClick(PPtDto pPtDto) {
                        DetailsActivity.start(requireActivity(), pPtDto, 0);
                    }
                });

                adapter.setItems(MyApplication.getInstance().getSecondPpts());
                binding.recyclerView.setAdapter(adapter);



                refreshTabs();
            }
        });


        binding.tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter = new FormatAdapter();

                adapter.setItemClickListener(new FormatAdapter.FormatItemClickListener() {
                    @Override
                    public void onItemClick(PPtDto pPtDto) {
                        DetailsActivity.start(requireActivity(), pPtDto, 0);
                    }
                });

                adapter.setItems(MyApplication.getInstance().getThirdPpts());
                binding.recyclerView.setAdapter(adapter);

                // Unlike the other two tabs, this one sets tabIndex after the adapter swap. The
                // order makes no difference, because refreshTabs runs last.
                tabIndex = 2;
                refreshTabs();
            }
        });





    }

    /**
     * tabIndex 0, 1 and 2 map to tabLine1–3 and to tabText1–3. Any other value leaves every tab
     * unselected.
     */
    public final void refreshTabs() {
        binding.tabLine1.setVisibility(tabIndex == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.tabLine2.setVisibility(tabIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.tabLine3.setVisibility(tabIndex == 2 ? View.VISIBLE : View.INVISIBLE);

        // Selected text uses #003DF6. The others use #99000000, which is black at alpha 0x99,
        // about 60% opacity.
        binding.tabText1.setTextColor(tabIndex == 0 ? Color.parseColor("#003DF6") : Color.parseColor("#99000000"));
        binding.tabText2.setTextColor(tabIndex == 1 ? Color.parseColor("#003DF6") : Color.parseColor("#99000000"));
        binding.tabText3.setTextColor(tabIndex == 2 ? Color.parseColor("#003DF6") : Color.parseColor("#99000000"));
    }

    /**
     * Adds bottom space only under the items of the last row of the two-column grid.
     */
    public static class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public BottomSpaceDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            try {
                int itemCount = state.getItemCount();
                // A view with no adapter position gives -1. That never matches the padded cases,
                // since itemCount - 1 is at least 0 and -1 % 2 is -1.
                int position = parent.getChildAdapterPosition(view);

                // With 6 items, position 5 is last, and position 4 is second last with 4 % 2 == 0,
                // so both items in the final row get spacing. With 5 items, position 4 fills the
                // final row alone, and position 3 fails the parity test, so only position 4 is
                // padded.
                if (itemCount > 0 && position == itemCount - 1) {
                    // 最后一个子项（最末尾）
                    outRect.set(0, 0, 0, spacing);
                } else if(itemCount > 0 && position == itemCount - 2 && position % 2 == 0) {
                    // 倒数第二个子项
                    outRect.set(0, 0, 0, spacing);
                } else if (itemCount > 0) {
                    // 非最后一行的子项，底部不需要间距
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            } catch (Exception e) {
                // On an exception the offsets stay as the super call left them.
                e.printStackTrace();
            }
        }
    }

}
