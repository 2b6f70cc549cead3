/*
 * Shows each AboutModel in the list as one row built from the item_about layout, with the entry's
 * title and text set into it. The row's holder finds both TextViews once, when the row is made, so
 * binding a reused row only sets the two texts.
 */
package about;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.about.AboutModel;

import java.util.List;

/**
 * Adapter for the About list, one card per entry with its title and text.
 */
public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.AboutViewHolder> {

    /**
     * The list is kept as passed in, not copied.
     */
    private final Context context;
    private final List<AboutModel> items;

    public AboutAdapter(Context context, List<AboutModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(AboutViewHolder holder, int position) {
        AboutModel model = items.get(position);
        holder.titleText.setText(model.getTitle());
        holder.bodyText.setText(model.getText());
    }

    @Override
    public AboutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToParent false because RecyclerView adds rows itself.
        // Passing parent still lets the layout's own size attributes apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_about, parent, false);
        return new AboutViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so an empty list shows no rows.
        return items.size();
    }

    class AboutViewHolder extends RecyclerView.ViewHolder {

        final TextView titleText;
        final TextView bodyText;

        AboutViewHolder(View itemView) {
            super(itemView);
            // item_about must contain views with ids title and text, or binding a row fails on
            // these fields.
            titleText = itemView.findViewById(R.id.title);
            bodyText = itemView.findViewById(R.id.text);
        }
    }
}
