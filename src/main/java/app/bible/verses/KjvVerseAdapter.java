package app.bible.verses;

import android.content.Context;

import androidx.annotation.NonNull;

import com.prisavia.biblequiz.chapters.KJVModel;

import java.util.List;

/**
 * Adapter for the verses of one KJV chapter. Each card is also checked when its model is.
 */
public class KjvVerseAdapter extends VerseAdapter<KJVModel> {

    public KjvVerseAdapter(List<KJVModel> verses, Context context, int book, int chapter) {
        // The same list as the caller's, so checks it writes into its list are seen here.
        super(verses, context, book, chapter);
    }

    public List<KJVModel> getVerses() {
        return allVerses;
    }

    @Override
    protected String getText(KJVModel model) {
        return model.getVerse();
    }

    /**
     * indexOf searches allVerses, not the filtered list, so a verse keeps its chapter number while
     * filtered. Each call is a linear search, and two models that are equal share the first one's
     * number.
     */
    @Override
    protected int getNumber(KJVModel model) {
        // KJV verses carry no number, so it is their place in the whole chapter.
        return allVerses.indexOf(model) + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull VerseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This runs after super, and it reads the same filtered list at the same position.
        holder.binding.card.setChecked(verses.get(position).isCheck());
    }
}
