package bible;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.biblequiz.PagerFragment;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.bibles.Books;

import java.util.List;

import app.ui.UiHelper;

/**
 * Adapter showing one card per book name. A tap opens Books for that book in the translation
 * PagerFragment was opened with ("kjv" or "nkjv").
 */
public class BibleAdapter extends RecyclerView.Adapter<BibleAdapter.BookViewHolder> {

    private final Context context;
    private final List<String> books;

    public BibleAdapter(Context context, List<String> books) {
        this.context = context;
        this.books = books;
    }

    /**
     * The holder comes back from the tag set in BookViewHolder, so the position is the card's
     * place at tap time rather than the one it was bound with.
     */
    private void openBook(View v) {
        int position = ((RecyclerView.ViewHolder) v.getTag()).getAdapterPosition();
        Intent intent = new Intent(context, Books.class);
        // The translation is read from PagerFragment when the card is tapped, not when this list
        // was built.
        intent.putExtra("translation", PagerFragment.getDestination());
        intent.putExtra("book", books.get(position));
        context.startActivity(intent);
        UiHelper.playSound(context);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        holder.nameText.setText(books.get(position));
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The chapter card is a card with one centred text, which fits a book name as well.
        View itemView = LayoutInflater.from(context).inflate(R.layout.card_chapter, parent, false);
        return new BookViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    class BookViewHolder extends RecyclerView.ViewHolder {

        final TextView nameText;

        BookViewHolder(View itemView) {
            super(itemView);
            // The chapter card's only text view has the id number, and here it holds the book
            // name.
            nameText = itemView.findViewById(R.id.number);
            // openBook casts this tag back to a ViewHolder, so the tag must stay the holder.
            itemView.setTag(this);
            itemView.setOnClickListener(BibleAdapter.this::openBook);
        }
    }
}
