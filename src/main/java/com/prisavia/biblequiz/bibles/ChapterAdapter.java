/*
 * Binds a list of chapter labels to number cards in a RecyclerView and passes every card tap to
 * one listener set by the owning activity, which recovers the row from the view's tag.
 */
package com.prisavia.biblequiz.bibles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.biblequiz.R;

import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {

    private final List<String> chapters;
    private final Context context;

    /**
     * Read by each holder when it is created, so it must be set before the list creates its rows.
     */
    private View.OnClickListener clickListener;

    ChapterAdapter(List<String> chapters, Context context) {
        this.chapters = chapters;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        String chapter = chapters.get(position);
        holder.numberText.setText(chapter);
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.card_chapter, parent, false);
        return new ChapterViewHolder(itemView);
    }

    public void setOnItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw, which is caught here, so the count is 0; an empty list
        // also gives 0.
        int size = 0;

        try {
            if (chapters.size() != 0) {
                size = chapters.size();
            }
        } catch (Exception e) {

        }

        return size;
    }

    class ChapterViewHolder extends RecyclerView.ViewHolder {

        final TextView numberText;

        ChapterViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.number);

            // The holder tags its row with itself so the click listener can get the adapter
            // position from the tapped view.
            itemView.setTag(this);
            itemView.setOnClickListener(clickListener);
        }
    }
}
