/*
 * Turns a list of PPtDto items into RecyclerView rows inflated from adapter_item_height. Each row
 * has a cover image, a small icon and a title. setItems swaps the contents of the adapter-owned
 * list and requests a full rebind. onBindViewHolder then picks "ppt" or other artwork and
 * dimensions per item and attaches a click handler. Cover URLs are built from the CacheUtils image
 * base plus each item's imageUrl, and Glide is used only when that base is non-empty. The
 * FormatHeightItemClickListener is optional and looked up when a tap happens, not when the row is
 * bound.
 */
package com.lorrafen.format.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.lorrafen.format.MyApplication;
import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.net.common.dto.PPtDto;
import com.lorrafen.format.view.GlideRectRound;
import com.xiaomengqi.mobandaquan.R;

import java.util.ArrayList;
import java.util.List;

public class FormatHeightAdapter extends RecyclerView.Adapter<FormatHeightAdapter.FormatHeightItemViewHolder> {

    /**
     * Public and reassignable, so getItemCount guards against it being null; setItems never
     * replaces it, only refills it.
     */
    public List<PPtDto> items;

    public FormatHeightItemClickListener itemClickListener;

    public FormatHeightAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public FormatHeightItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is given to the inflater, so the row root's XML layout attributes are dropped
        // and RecyclerView applies default params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_height, null, false);

        return new FormatHeightItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FormatHeightItemViewHolder holder, int position) {
        // A null category would throw NullPointerException at equals below; items must have one.
        final PPtDto item = items.get(position);

        // Size is reapplied in both branches since a recycled holder keeps its previous params:
        // "ppt" rows get 120x190 dp, every other category 86x120 dp.
        if (item.category.equals("ppt")) {

            // An empty base URL skips Glide and shows bundled art; otherwise the rounded-corner
            // load shows the placeholder until the image arrives.
            if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
                Glide.with(holder.bigImage.getContext())
                        .load(CacheUtils.getImgUrl() + item.imageUrl)
                        .transform(new GlideRectRound(holder.bigImage.getContext()))
                        .placeholder(R.mipmap.ppt_big)
                        .into(holder.bigImage);
            } else {
                holder.bigImage.setImageResource(R.mipmap.ppt_big);
            }
            holder.smillImage.setImageResource(R.mipmap.ppt_smill);

            // Cast assumes the cover sits inside a LinearLayout; another parent type throws
            // ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.bigImage.getLayoutParams();
            params.width = MyApplication.dpToPx(120.0F);
            params.height = MyApplication.dpToPx(190.0F);
            holder.bigImage.setLayoutParams(params);

        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.bigImage.getLayoutParams();
            params.width = MyApplication.dpToPx(86.0F);
            params.height = MyApplication.dpToPx(120.0F);
            holder.bigImage.setLayoutParams(params);

            if (!TextUtils.isEmpty(CacheUtils.getImgUrl())) {
                Glide.with(holder.bigImage.getContext())
                        .load(CacheUtils.getImgUrl() + item.imageUrl)
                        .transform(new GlideRectRound(holder.bigImage.getContext()))
                        .placeholder(R.mipmap.word_big)
                        .into(holder.bigImage);
            } else {
                holder.bigImage.setImageResource(R.mipmap.word_big);
            }


            holder.smillImage.setImageResource(R.mipmap.word_smill);
        }

        holder.nameText.setText(item.title);

        // Rebinding installs a fresh listener holding this position's item, so a reused holder
        // never reports the item it showed before.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }

    /**
     * Every position shares one type, letting any pooled holder be reused for any row.
     */
    @Override
    public int getItemViewType(int position) {
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // NO_ID for every position.
        return RecyclerView.NO_ID;
    }

    /**
     * Refills rather than replaces the list: the caller's list is copied by reference, so passing
     * the adapter's own items empties it, and a null argument throws.
     */
    public void setItems(List<PPtDto> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItemClickListener(FormatHeightItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {

    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {

    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    /**
     * Caches view references once per inflated row; a missing id leaves a field null and the next
     * bind throws.
     */
    public static class FormatHeightItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView smillImage;
        public ImageView bigImage;
        public TextView nameText;
        public LinearLayout rootView;

        public FormatHeightItemViewHolder(View itemView) {
            super(itemView);

            smillImage = itemView.findViewById(R.id.imgSmill);
            bigImage = itemView.findViewById(R.id.imgBig);
            nameText = itemView.findViewById(R.id.name);
            rootView = itemView.findViewById(R.id.rootView);


        }


    }

    /**
     * Called with the item bound to the row that was tapped.
     */
    public interface FormatHeightItemClickListener {
        void onItemClick(PPtDto pPtDto);
    }
}
