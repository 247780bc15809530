/*
 * Adds `spacing` pixels to the left and bottom of every RecyclerView item, and leaves the top and
 * right at zero.
 */
package com.lorrafen.format.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = outRect.bottom = spacing;
    }
}
