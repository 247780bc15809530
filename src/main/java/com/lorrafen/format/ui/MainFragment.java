/*
 * Builds a home page of fourteen fixed cards from three app-wide lists on MyApplication: two top
 * entries, six featured entries and six recommended entries. onViewCreated sets each card's title
 * and, when a base image URL is cached, loads its image with Glide through a rounded-corner
 * transform. It then wires each card to open DetailsActivity with the matching entry. The lists
 * are read by fixed index both when the page is built and when a card is clicked, and the search
 * entry opens SearchActivity.
 */
package com.lorrafen.format.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import com.lorrafen.format.BaseFragment;
import com.lorrafen.format.MyApplication;
import com.lorrafen.format.databinding.FragmentMainBinding;
import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.view.GlideRectRound;
import com.xiaomengqi.mobandaquan.R;

/**
 * The layout comes from getLayoutId and the binding field from BaseFragment; all filling happens
 * in onViewCreated, after the view exists.
 */
public class MainFragment extends BaseFragment<FragmentMainBinding> {

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main;
    }
    /**
     * Takes no arguments; everything shown comes from MyApplication and CacheUtils when the view
     * is created.
     */
    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.searchEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search is started from the hosting activity rather than from this fragment.
                SearchActivity.start(requireActivity());
            }
        });

        //初始化数据
        binding.topTitle1.setText(MyApplication.getInstance().topList().get(0).title);
        // An image is loaded only when a base URL is cached, and the entry's imageUrl is appended
        // to it as plain text: a base "B/" and an imageUrl "p.png" load "B/p.png". Without a base,
        // no request is made and the ImageView keeps what the layout gives it.
        if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
            // GlideRectRound is applied as the transform; word_big is shown during the load and,
            // with no error drawable set, also if the load fails.
            Glide.with(this)
                    .load(CacheUtils.getImgUrl() + MyApplication.getInstance().topList().get(0).imageUrl)
                    .transform(new GlideRectRound(requireActivity()))
                    .placeholder(R.mipmap.word_big)
                    .into(binding.topImage1);
        }
        // topList must hold at least two entries, or get(1) throws IndexOutOfBoundsException and
        // the page fails to build.
        binding.topTitle2.setText(MyApplication.getInstance().topList().get(1).title);
        if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
            Glide.with(this)
                    .load(CacheUtils.getImgUrl() + MyApplication.getInstance().topList().get(1).imageUrl)
                    .transform(new GlideRectRound(requireActivity()))
                    .placeholder(R.mipmap.word_big)
                    .into(binding.topImage2);
        }
        // featuredList needs at least six entries, for indices 0 to 5; titles are set even when no
        // base URL is cached, so text appears without images.
        binding.featuredTitle1.setText(MyApplication.getInstance().featuredList().get(0).title);
        if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
            Glide.with(this)
                    .load(CacheUtils.getImgUrl() + MyApplication.getInstance().featuredList().get(0).imageUrl)
                    .transform(new GlideRectRound(requireActivity()))
                    .placeholder(R.mipmap.word_big)
                    .into(binding.featuredImage1);
        }
        binding.featuredTitle2.setText(MyApplication.getInstance().featuredList().get(1).title);
        if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
            Glide.with(this)
                    .load(CacheUtils.getImgUrl() + MyApplication.getInstance().featuredList().get(1).imageUrl)
                    .transform(new GlideRectRound(requireActivity()))
                    .placeholder(R.mipmap.word_big)
                    .into(binding.featuredImage2);
        }
        binding.featuredTitle3.setText(MyApplication.getInstance().featuredList().get(2).title);
        if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
            Glide.with(this)
                    .load(CacheUtils.getImgUrl() + MyApplication.getInstance().featuredList().get(2).imageUrl)
                    .transform(new GlideRectRound(requireActivity()))
                    .placeholder(R.mipmap.word_big)
                    .into(binding.featuredImage3);
        }
        // Each card repeats the same title-then-image pattern; changing the number of cards means
        // changing both the layout bindings and these fixed indices.
        binding.featuredTitle4.setText(MyApplication.getInstance().featuredList().get(3).title);
        if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
            Glide.with(this)
                    .load(CacheUtils.getImgUrl() + MyApplication.getInstance().featuredList().get(3).imageUrl)
                    .transform(new GlideRectRound(requireActivity()))
                    .placeholder(R.mipmap.word_big)
                    .into(binding.featuredImage4);
        }
        binding.featuredTitle5.setText(MyApplication.getInstance().featuredList().get(4).title);
        if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
            Glide.with(this)
                    .load(CacheUtils.getImgUrl() + MyApplication.getInstance().featuredList().get(4).imageUrl)
                    .transform(new GlideRectRound(requireActivity()))
                    .placeholder(R.mipmap.word_big)
                    .into(binding.featuredImage5);
        }
        binding.featuredTitle6.setText(MyApplication.getInstance().featuredList().get(5).title);
        if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
            Glide.with(this)
                    .load(CacheUtils.getImgUrl() + MyApplication.getInstance().featuredList().get(5).imageUrl)
                    .transform(new GlideRectRound(requireActivity()))
                    .placeholder(R.mipmap.word_big)
                    .into(binding.featuredImage6);
        }
        // recommendedList also needs six entries; its cards use the ppt_big placeholder instead of
        // word_big.
        binding.recommendedTitle1.setText(MyApplication.getInstance().recommendedList().get(0).title);
        if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
            Glide.with(this)
                    .load(CacheUtils.getImgUrl() + MyApplication.getInstance().recommendedList().get(0).imageUrl)
                    .transform(new GlideRectRound(requireActivity()))
                    .placeholder(R.mipmap.ppt_big)
                    .into(binding.recommendedImage1);
        }
        binding.recommendedTitle2.setText(MyApplication.getInstance().recommendedList().get(1).title);
        if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
            Glide.with(this)
                    .load(CacheUtils.getImgUrl() + MyApplication.getInstance().recommendedList().get(1).imageUrl)
                    .transform(new GlideRectRound(requireActivity()))
                    .placeholder(R.mipmap.ppt_big)
                    .into(binding.recommendedImage2);
        }
        binding.recommendedTitle3.setText(MyApplication.getInstance().recommendedList().get(2).title);
        if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
            Glide.with(this)
                    .load(CacheUtils.getImgUrl() + MyApplication.getInstance().recommendedList().get(2).imageUrl)
                    .transform(new GlideRectRound(requireActivity()))
                    .placeholder(R.mipmap.ppt_big)
                    .into(binding.recommendedImage3);
        }
        binding.recommendedTitle4.setText(MyApplication.getInstance().recommendedList().get(3).title);
        if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
            Glide.with(this)
                    .load(CacheUtils.getImgUrl() + MyApplication.getInstance().recommendedList().get(3).imageUrl)
                    .transform(new GlideRectRound(requireActivity()))
                    .placeholder(R.mipmap.ppt_big)
                    .into(binding.recommendedImage4);
        }
        binding.recommendedTitle5.setText(MyApplication.getInstance().recommendedList().get(4).title);
        if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
            Glide.with(this)
                    .load(CacheUtils.getImgUrl() + MyApplication.getInstance().recommendedList().get(4).imageUrl)
                    .transform(new GlideRectRound(requireActivity()))
                    .placeholder(R.mipmap.ppt_big)
                    .into(binding.recommendedImage5);
        }
        binding.recommendedTitle6.setText(MyApplication.getInstance().recommendedList().get(5).title);
        if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
            Glide.with(this)
                    .load(CacheUtils.getImgUrl() + MyApplication.getInstance().recommendedList().get(5).imageUrl)
                    .transform(new GlideRectRound(requireActivity()))
                    .placeholder(R.mipmap.ppt_big)
                    .into(binding.recommendedImage6);
        }
        // Top cards pass 1 as DetailsActivity's last argument, while featured and recommended
        // cards pass 0.
        binding.topItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is looked up when the card is clicked, not when the listener was set,
                // so if the list has changed since, the click opens whatever now sits at that
                // index.
                DetailsActivity.start(requireActivity(), MyApplication.getInstance().topList().get(0), 1);
            }
        });
        binding.topItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailsActivity.start(requireActivity(), MyApplication.getInstance().topList().get(1), 1);
            }
        });
        // Listeners follow the same order as the titles above: featuredItem1 to 6 map to
        // featuredList indices 0 to 5.
        binding.featuredItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailsActivity.start(requireActivity(), MyApplication.getInstance().featuredList().get(0), 0);
            }
        });
        binding.featuredItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailsActivity.start(requireActivity(), MyApplication.getInstance().featuredList().get(1), 0);
            }
        });
        binding.featuredItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailsActivity.start(requireActivity(), MyApplication.getInstance().featuredList().get(2), 0);
            }
        });
        binding.featuredItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailsActivity.start(requireActivity(), MyApplication.getInstance().featuredList().get(3), 0);
            }
        });
        binding.featuredItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailsActivity.start(requireActivity(), MyApplication.getInstance().featuredList().get(4), 0);
            }
        });
        binding.featuredItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailsActivity.start(requireActivity(), MyApplication.getInstance().featuredList().get(5), 0);
            }
        });
        // Recommended cards map the same way, to recommendedList indices 0 to 5.
        binding.recommendedItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailsActivity.start(requireActivity(), MyApplication.getInstance().recommendedList().get(0), 0);
            }
        });
        binding.recommendedItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailsActivity.start(requireActivity(), MyApplication.getInstance().recommendedList().get(1), 0);
            }
        });
        binding.recommendedItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailsActivity.start(requireActivity(), MyApplication.getInstance().recommendedList().get(2), 0);
            }
        });
        binding.recommendedItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailsActivity.start(requireActivity(), MyApplication.getInstance().recommendedList().get(3), 0);
            }
        });
        binding.recommendedItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailsActivity.start(requireActivity(), MyApplication.getInstance().recommendedList().get(4), 0);
            }
        });
        binding.recommendedItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Last card: entries past index 5 in featured or recommended, and past index 1 in
                // top, are never shown on this page.
                DetailsActivity.start(requireActivity(), MyApplication.getInstance().recommendedList().get(5), 0);
            }
        });
    }
}
