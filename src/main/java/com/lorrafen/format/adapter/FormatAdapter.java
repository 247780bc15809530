/*
 * Fills a RecyclerView with rows built from PPtDto items. Each row shows a large cover image, a
 * small type icon and the item's title. setItems refills the adapter's own list and asks for a
 * full refresh. RecyclerView then calls onCreateViewHolder to inflate rows and onBindViewHolder to
 * fill them, choosing artwork and cover size by whether the category is "ppt". Covers load through
 * Glide only when CacheUtils holds a non-empty image base URL. Taps go to the optional
 * FormatItemClickListener, which is read at click time, so it may be set before or after items
 * arrive.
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

public class FormatAdapter extends RecyclerView.Adapter<FormatAdapter.FormatItemViewHolder> {

    /**
     * Owned by the adapter and refilled in place by setItems; being public it can be reassigned,
     * which is why getItemCount treats null as zero rows.
     */
    public List<PPtDto> items;

    public FormatItemClickListener itemClickListener;

    public FormatAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public FormatItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the item root's layout attributes from XML are not applied, and
        // RecyclerView gives the row its default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item, null, false);

        return new FormatItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FormatItemViewHolder holder, int position) {
        // The equals call below throws NullPointerException when category is null, so every item
        // must carry one.
        final PPtDto item = items.get(position);

        // Both branches set the cover size on each bind because holders are recycled: a row bound
        // as "ppt" at 120x190 dp must return to 86x120 dp when reused for another category.
        if (item.category.equals("ppt")) {

            // With no base URL the remote load is skipped and the bundled art is shown; otherwise
            // the address is the base URL followed directly by item.imageUrl.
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

            // The cast requires the cover's parent to be a LinearLayout, else ClassCastException.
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

        // A new listener per bind captures this row's item and replaces the one left from an
        // earlier use of the recycled holder.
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
     * A single view type for every position, so any recycled holder can serve any row.
     */
    @Override
    public int getItemViewType(int position) {
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // Every position returns RecyclerView.NO_ID.
        return RecyclerView.NO_ID;
    }

    /**
     * Clears first, then copies the references, so later edits to the caller's list do not reach
     * the adapter; passing this adapter's own items list leaves it empty, and null throws from
     * addAll.
     */
    public void setItems(List<PPtDto> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItemClickListener(FormatItemClickListener itemClickListener) {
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
     * Views are looked up once per holder so binding avoids repeated findViewById calls; each id
     * must exist in the inflated layout, or binding fails on a null field.
     */
    public static class FormatItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView smillImage;
        public ImageView bigImage;
        public TextView nameText;
        public LinearLayout rootView;

        public FormatItemViewHolder(View itemView) {
            super(itemView);

            smillImage = itemView.findViewById(R.id.imgSmill);
            bigImage = itemView.findViewById(R.id.imgBig);
            nameText = itemView.findViewById(R.id.name);
            rootView = itemView.findViewById(R.id.rootView);


        }


    }

    /**
     * Receives the PPtDto captured when the tapped row was last bound.
     */
    public interface FormatItemClickListener {
        void onItemClick(PPtDto pPtDto);
    }
}
