package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public EdgeSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Spacing only below each item, plus above the first, so every gap equals one spacing.
        outRect.bottom = spacing;
        // getChildAdapterPosition is the adapter position of the view, and 0 means the first item.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? spacing : 0;
    }
}
