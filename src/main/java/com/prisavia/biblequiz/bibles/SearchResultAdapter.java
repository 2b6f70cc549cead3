/*
 * Binds search results to cards showing the numbered verse and its location, marking in bold red
 * the first match of the query last run by AdvancedSearch, read through its static getter. Each
 * card tags itself with its holder and forwards taps to one listener, which AdvancedSearch uses to
 * find the tapped result.
 */
package com.prisavia.biblequiz.bibles;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearchCardBinding;

import com.prisavia.biblequiz.R;

import java.util.List;

class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder> {

    private final List<SearchModel> results;
    private final Context context;
    private View.OnClickListener clickListener;

    public SearchResultAdapter(List<SearchModel> results, Context context) {
        this.results = results;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        SearchModel searchItem = results.get(position);
        String location = searchItem.getLocation();
        int num = searchItem.getNum();
        String verse = searchItem.getText();

        // "???" sequences are dropped from the display text.
        if (verse.contains("???")) {
            verse = verse.replace("???", "");
        }

        // The verse number is formatted into the text before matching, so the span offsets refer
        // to this formatted string.
        verse = context.getString(R.string.verse, num, verse);

        String searchQuery = AdvancedSearch.getSearchQuery();

        if (searchQuery != null && !searchQuery.equals("")) {
            // Only the first case-insensitive occurrence is marked: a query of "love" found at
            // index 10 gives a span from 10 to 14.
            int searchQueryPosition = verse.toLowerCase().indexOf(searchQuery.toLowerCase());
            int searchQueryEndPosition = searchQueryPosition + searchQuery.length();

            Spannable spannable = new SpannableString(verse);

            // One state set that is empty matches every state, so the text is red whatever the
            // view state; the span also makes it bold.
            ColorStateList set = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.RED});
            TextAppearanceSpan span = new TextAppearanceSpan(null, Typeface.BOLD, -1, set, null);
            spannable.setSpan(span, searchQueryPosition, searchQueryEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.binding.verse.setText(spannable);
        } else {
            holder.binding.verse.setText(verse);
        }

        holder.binding.location.setText(location);
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchCardBinding searchBind = SearchCardBinding.inflate(LayoutInflater.from(context), parent, false);

        return new SearchResultViewHolder(searchBind);
    }

    public void setOnItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    class SearchResultViewHolder extends RecyclerView.ViewHolder {

        SearchCardBinding binding;

        SearchResultViewHolder(SearchCardBinding bind) {
            super(bind.getRoot());
            binding = bind;

            // The row is tagged with its holder so AdvancedSearch can read the adapter position
            // when it is tapped; the listener is captured here, so it must be set before rows are
            // created.
            itemView.setTag(this);
            itemView.setOnClickListener(clickListener);
        }
    }
}
