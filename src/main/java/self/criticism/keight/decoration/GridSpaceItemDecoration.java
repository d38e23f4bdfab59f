/*
 * Gives grid items spacing: the column gap is split between neighbouring items so each item gets
 * the same total horizontal inset, and the row gap is added above items after the first row.
 */
package self.criticism.keight.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的行间距和列间距
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and a 30 px gap, columns 0, 1 and 2 get left/right insets of 0/20, 10/10
        // and 20/0, so each gap between items is 30 and each item loses 20.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // Positions 0 to spanCount-1 form the first row when each item takes one column.
        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
    }
}
