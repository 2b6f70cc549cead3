/*
 * Builds one square view per colour string and gives it an oval background filled with that
 * colour. The size comes from a dp constant converted to pixels. The click listener is attached
 * when a holder is created, and the holder is stored as the view's tag so the listener can find
 * its position.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter for a grid of round colour swatches, one per colour string ("#RRGGBB"). The clicked
 * swatch's position is its index in the list.
 */
public class ColourAdapter extends RecyclerView.Adapter<ColourAdapter.ColourViewHolder> {

    /**
     * Swatch side in dp. At a density of 2.0 it becomes round(40 × 2.0) = 80 pixels.
     */
    private static final int SWATCH_DP = 40;

    private final Context context;
    private final List<String> colours;

    private View.OnClickListener itemClickListener;

    public ColourAdapter(Context context, List<String> colours) {
        this.context = context;
        this.colours = colours;
    }

    @Override
    public void onBindViewHolder(@NonNull ColourViewHolder holder, int position) {
        // Each bind makes a new drawable, so reused views never share a background.
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        // Color.parseColor throws IllegalArgumentException if a string cannot be parsed as a
        // colour.
        swatch.setColor(Color.parseColor(colours.get(position)));
        // A thin grey ring keeps a swatch the colour of the dialog visible.
        swatch.setStroke(2, Color.GRAY);
        holder.itemView.setBackground(swatch);
    }

    @NonNull
    @Override
    public ColourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = Math.round(SWATCH_DP * context.getResources().getDisplayMetrics().density);
        View swatchView = new View(context);
        // Width and height are both size, so each swatch is square and the oval draws as a circle.
        swatchView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ColourViewHolder(swatchView);
    }

    /**
     * Holders made before this call keep the listener they were given, so set it before the list
     * is shown.
     */
    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return colours.size();
    }

    class ColourViewHolder extends RecyclerView.ViewHolder {

        ColourViewHolder(View itemView) {
            super(itemView);
            // The tag lets the click listener get the holder back from the clicked view.
            itemView.setTag(this);
            itemView.setOnClickListener(itemClickListener);
        }
    }
}
