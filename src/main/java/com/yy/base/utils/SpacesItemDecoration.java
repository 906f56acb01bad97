/*
 * Adds fixed gaps to every RecyclerView item: half of space on each side, so two neighbours sit
 * space apart, and lineSpace below each item.
 */
package com.yy.base.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a grid: space between the cells of a row, lineSpace between the rows.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int lineSpace;

    public SpacesItemDecoration(int space, int lineSpace) {
        this.space = space;
        this.lineSpace = lineSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Integer division: space 9 gives 4 per side, so neighbours end up 8 apart. Top is never
        // set, so the first row has no gap above it.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = lineSpace;
    }
}
