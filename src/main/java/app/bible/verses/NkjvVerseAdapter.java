/*
 * Gives VerseAdapter the NKJV verse text and the number each NKJVModel carries. Filtering,
 * highlight colours and card binding all come from the base class.
 */
package app.bible.verses;

import android.content.Context;

import com.prisavia.biblequiz.chapters.NKJVModel;

import java.util.List;

/**
 * Adapter for the verses of one NKJV chapter.
 */
public class NkjvVerseAdapter extends VerseAdapter<NKJVModel> {

    public NkjvVerseAdapter(List<NKJVModel> verses, Context context, int book, int chapter) {
        super(verses, context, book, chapter);
    }

    @Override
    protected String getText(NKJVModel model) {
        return model.getText();
    }

    @Override
    protected int getNumber(NKJVModel model) {
        return model.getNum();
    }
}
