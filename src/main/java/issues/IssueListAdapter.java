/*
 * Shows issues from a live database query in a RecyclerView as cards. The constructor attaches a
 * child listener that keeps two parallel lists, keys and models, in step with the query and
 * notifies the adapter of each insert, change or removal. onBindViewHolder maps an issue's action,
 * state, priority and timestamp to an icon, labels, chip colours and a date. The listener stays
 * attached until detach is called.
 */
package issues;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.torvetec.issuetracker.IssueModel;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import app.ui.DateFormats;
import app.ui.binding.CardItemBinding;

public class IssueListAdapter extends RecyclerView.Adapter<IssueListAdapter.IssueViewHolder> {

    /**
     * issues and issueKeys are parallel: index i of one always belongs to index i of the other,
     * and every add and remove touches both.
     */
    private final List<IssueModel> issues = new ArrayList<>();
    private final List<String> issueKeys = new ArrayList<>();
    private final Context context;
    private final com.google.firebase.database.Query database;
    private final com.google.firebase.database.ChildEventListener childListener;

    /**
     * value filters new children by their action: -1 keeps every issue, and any other number keeps
     * only issues whose getA equals it.
     */
    public IssueListAdapter(com.google.firebase.database.Query database, Context context, int value) {
        this.database = database;
        this.context = context;

        com.google.firebase.database.ChildEventListener childEventListener = new com.google.firebase.database.ChildEventListener() {
            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {

            }

            @Override
            public void onChildChanged(com.google.firebase.database.DataSnapshot snapshot, String prevChildKey) {
                IssueModel issueModel = snapshot.getValue(IssueModel.class);
                String key = snapshot.getKey();
                // Only children already in the list are updated. A change that makes an issue
                // match the filter does not add it, and one that stops it matching does not remove
                // it.
                int index = IssueListAdapter.this.issueKeys.indexOf(key);
                if (index > -1) {
                    IssueListAdapter.this.issues.set(index, issueModel);
                    IssueListAdapter.this.notifyItemChanged(index);
                }
            }

            // Moves are ignored, so the list keeps arrival order rather than the query's order.
            @Override
            public void onChildMoved(com.google.firebase.database.DataSnapshot snapshot, String prevChildKey) {

            }

            @Override
            public void onChildAdded(com.google.firebase.database.DataSnapshot snapshot, String prevChildKey) {
                IssueModel issueModel = snapshot.getValue(IssueModel.class);
                int action = issueModel.getA();
                if (value == -1 || action == value) {
                    IssueListAdapter.this.issueKeys.add(snapshot.getKey());
                    IssueListAdapter.this.issues.add(issueModel);
                    // The new item is always appended and prevChildKey is ignored, so its position
                    // is the last index. With three items shown, a fourth lands at 3.
                    int insertedPosition = IssueListAdapter.this.issues.size() - 1;
                    IssueListAdapter.this.notifyItemInserted(insertedPosition);
                }
            }

            @Override
            public void onChildRemoved(com.google.firebase.database.DataSnapshot snapshot) {
                String key = snapshot.getKey();
                int index = IssueListAdapter.this.issueKeys.indexOf(key);
                if (index > -1) {
                    // Both lists are shortened at the same index so they stay aligned before the
                    // removal is announced.
                    IssueListAdapter.this.issueKeys.remove(index);
                    IssueListAdapter.this.issues.remove(index);
                    IssueListAdapter.this.notifyItemRemoved(index);
                }
            }
        };

        // The listener is attached during construction, so callbacks can start before the adapter
        // is placed on a view.
        database.addChildEventListener(childEventListener);
        this.childListener = childEventListener;
    }

    public void detach() {
        if (this.childListener != null) {
            this.database.removeEventListener(this.childListener);
        }
    }

    @Override
    public int getItemCount() {
        return issues.size();
    }

    @Override
    public void onBindViewHolder(IssueViewHolder holder, int position) {
        IssueModel issueModel = issues.get(position);
        String title = issueModel.getD();
        int issueAction = issueModel.getA();
        int issueState = issueModel.getIs();
        int issuePriority = issueModel.getR();
        // The millisecond timestamp is turned into a calendar date in the device's current time
        // zone, so the same issue can show different days in different zones.
        LocalDate date = Instant.ofEpochMilli(issueModel.getMs())
            .atZone(ZoneId.systemDefault())
            .toLocalDate();
        String formattedDate = DateFormats.DATE.format(date);
        // Actions 0 to 3 have their own icons; any other value uses the default icon.
        int actionIcon = switch(issueAction) {
            case 0 -> Drawables.ic_action_0;
            case 1 -> Drawables.ic_action_1;
            case 2 -> Drawables.ic_action_2;
            case 3 -> Drawables.ic_action_3;
            default -> Drawables.ic_action_default;
        };
        String status = switch(issueState) {
            case 1 -> this.context.getString(Strings.issue_state_1);
            case 2 -> this.context.getString(Strings.issue_state_2);
            case 3 -> this.context.getString(Strings.issue_state_3);
            default -> this.context.getString(Strings.issue_state_default);
        };
        int chipColor;
        int textColor;
        String priority;
        // Priorities 2 and 1 get their own chip colour, text colour and label; every other value,
        // including 0, falls back to the default trio.
        switch (issuePriority) {
            case 2:
                chipColor = Colors.priority_2_chip;
                textColor = Colors.priority_2_text;
                priority = this.context.getString(Strings.priority_2);
                break;
            case 1:
                chipColor = Colors.priority_1_chip;
                textColor = Colors.priority_1_text;
                priority = this.context.getString(Strings.priority_1);
                break;
            default:
                chipColor = Colors.priority_default_chip;
                textColor = Colors.priority_default_text;
                priority = this.context.getString(Strings.priority_default);
                break;
        }
        holder.binding.thumbnail.setImageResource(actionIcon);
        holder.binding.primaryChip.setText(status);
        holder.binding.titleView.setText(title);
        holder.binding.secondaryChip.setText(priority);
        holder.binding.secondaryChip.setChipBackgroundColorResource(chipColor);
        // textColor is a resource id, so it is resolved to an actual colour value before
        // setTextColor.
        holder.binding.secondaryChip.setTextColor(this.context.getResources().getColor(textColor));
        holder.binding.subtitleView.setText(formattedDate);
    }

    @Override
    public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; RecyclerView attaches the view itself.
        CardItemBinding binding = CardItemBinding.inflate(LayoutInflater.from(this.context), parent, false);

        return new IssueViewHolder(binding);
    }

    static class IssueViewHolder extends RecyclerView.ViewHolder {

        CardItemBinding binding;

        IssueViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
