/*
 * Spaces items of a two-column RecyclerView grid. Each item's column comes from its adapter
 * position, the 6dp horizontal gap goes on the inner side, and every item gets 12dp above it.
 */
package com.lorrafen.format.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MyItemDecorator : RecyclerView.ItemDecoration() {
    private fun dp2px(child: View, dp: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. density 2.75 × 6 = 16.5
        // gives 17.
        return ((child.resources.displayMetrics.density * dp) + 0.5f).toInt()
    }

    val spanCount = 2

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Position 5 gives 5 % 2 = 1, so that item takes the second-column branch.
        val column: Int = parent.getChildAdapterPosition(view) % spanCount

        val space = dp2px(view, 6)

        // First column gets the gap on its right, the other column on its left
        if (column == 0) {
            outRect.left = 0
            outRect.right = space
        } else {
            outRect.left = space
            outRect.right = 0
        }
        outRect.top = dp2px(view, 12)
    }
}
