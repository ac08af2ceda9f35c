package app.picker.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

/**
 * Puts spacing between grid cells, with no spacing on the outer edges of the grid.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private float spacing;

    public GridSpacingDecoration(float spacing) {
        this.spacing = spacing;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Spacing is converted from dp to pixels and then halved, e.g. 4dp at density 2 gives 8px
        // and then 4.
        int mSpace =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, view.getResources().getDisplayMetrics()) / 2;

        // This is the number of attached child views, not the adapter item count, so the last-row
        // check uses the views currently on screen.
        final int itemCount = parent.getChildCount();
        final int itemPosition = parent.getChildAdapterPosition(view);
        final int spanCount = getSpanCount(view, parent);

        final int column = itemPosition % spanCount;

        // Layouts that are not grids get no offsets.
        if (spanCount < 1) {
            return;
        }
        // Only top and left get spacing; the first row and first column then drop theirs.
        outRect.top = mSpace;
        outRect.left = mSpace;

        if (isFirstRow(itemPosition, spanCount)) {
            outRect.top = 0;
        }

        if (isFirstColumn(column, spanCount)) {
            outRect.left = 0;
        }

        if (isLastColumn(column, spanCount)) {
            outRect.right = 0;
        }

        if (isLastRow(itemPosition, itemCount, spanCount)) {
            outRect.bottom = 0;
        }
    }

    /**
     * Returns the span count of a grid layout manager, or -1 for any other layout manager.
     */
    protected int getSpanCount(View view, RecyclerView parent) {
        // -1 marks a layout manager that is not a grid.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        return spanCount;
    }

    /**
     * Determines whether the provided item position is the first column of the grid.
     */
    protected boolean isFirstColumn(int column, int spanCount) {
        return column == 0;
    }

    /**
     * Determines whether the provided item position is the last column of the grid.
     */
    protected boolean isLastColumn(int column, int spanCount) {
        return (column == spanCount - 1);
    }

    /**
     * Determines whether the provided item position is part of the first row of the grid.
     */
    protected boolean isFirstRow(int itemPosition, int spanCount) {
        return itemPosition < spanCount;
    }

    /**
     * Determines whether the provided item position is part of the last row of the grid.
     */
    protected boolean isLastRow(int itemPosition, int itemCount, int spanCount) {
        // With 9 items and 3 spans, positions 6 to 8 count as the last row.
        return itemPosition >= (itemCount - spanCount);

    }

}
