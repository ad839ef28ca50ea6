// Stand-in for the flowlayoutmanager library's FlowLayoutManager: a small working replacement,
// written from this app's callers.
package com.xiaofeng.flowlayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Places items left to right and starts a new row when the next item does not fit in the width
 * left, or when the row already holds maxItemsPerLine items. Rows are aligned by
 * {@link #setAlignment(Alignment)}. All items are laid out (the lists this is used for are short);
 * the content scrolls vertically when it is taller than the view.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int maxItemsPerLine = 0;
    private Alignment alignment = Alignment.LEFT;
    private int scrollOffset = 0;
    private int contentHeight = 0;

    /** At most this many items in a row; 0 or less means no limit. */
    public FlowLayoutManager maxItemsPerLine(int maxItemsPerLine) {
        this.maxItemsPerLine = maxItemsPerLine;
        requestLayout();
        return this;
    }

    public FlowLayoutManager setAlignment(Alignment alignment) {
        this.alignment = alignment;
        requestLayout();
        return this;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() > 0 ? getWidth() - getPaddingRight() : Integer.MAX_VALUE;
        int top = getPaddingTop();

        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = widthWithMargins(view);
            boolean full = maxItemsPerLine > 0 && row.size() >= maxItemsPerLine;
            boolean noRoom = !row.isEmpty() && (long) left + rowWidth + width > right;
            if (full || noRoom) {
                top += layoutRow(row, rowWidth, left, right, top);
                row.clear();
                rowWidth = 0;
            }
            row.add(view);
            rowWidth += width;
        }
        top += layoutRow(row, rowWidth, left, right, top);
        contentHeight = top + getPaddingBottom();

        int maxOffset = Math.max(0, contentHeight - getHeight());
        int offset = Math.min(scrollOffset, maxOffset);
        scrollOffset = 0;
        if (getHeight() > 0 && offset > 0) {
            offsetChildrenVertical(-offset);
            scrollOffset = offset;
        }
    }

    /** Lays out one row starting at {@code top} and returns its height. */
    private int layoutRow(List<View> row, int rowWidth, int left, int right, int top) {
        int x = left;
        if (right != Integer.MAX_VALUE) {
            int free = Math.max(0, right - left - rowWidth);
            if (alignment == Alignment.RIGHT) {
                x += free;
            } else if (alignment == Alignment.CENTER) {
                x += free / 2;
            }
        }
        int height = 0;
        for (View view : row) {
            int width = widthWithMargins(view);
            int viewHeight = heightWithMargins(view);
            layoutDecoratedWithMargins(view, x, top, x + width, top + viewHeight);
            x += width;
            height = Math.max(height, viewHeight);
        }
        return height;
    }

    private int widthWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int heightWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int consumed = target - scrollOffset;
        if (consumed != 0) {
            offsetChildrenVertical(-consumed);
            scrollOffset = target;
        }
        return consumed;
    }
}
