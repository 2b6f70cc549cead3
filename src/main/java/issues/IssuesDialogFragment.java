/*
 * Lists issues from a second Firebase app and files new ones. onCreate reads the os, version and
 * app arguments and points at issues/<app> in the "torvetec" app's database. onViewCreated sets up
 * the priority menu, the filter chips and the send button. Each chip change builds a fresh
 * IssueListAdapter for the chosen action after detaching the old one, and onDestroyView detaches
 * the last one.
 */
package issues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.chip.Chip;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.prisavia.biblequiz.R;

import io.torvetec.issuetracker.IssueModel;

import app.ui.binding.ChipPanelBinding;
import app.ui.binding.ChipRowBinding;
import app.ui.binding.ScrollFormBinding;

/**
 * Lists the issues filed for this app, filtered by action, and files new ones. Issues are kept in
 * the database of the app named "torvetec", under the "app" argument.
 */
public class IssuesDialogFragment extends DialogFragment {

    private ScrollFormBinding binding;
    private IssueListAdapter adapter;
    private DatabaseReference databaseReference;
    /**
     * priority starts at 0, which matches priorities[0], the entry shown first in the menu.
     */
    private int os, priority;
    private String version;

    public static IssuesDialogFragment newInstance() {
        return new IssuesDialogFragment();
    }

    /**
     * Index of the checked chip, or 0 when none is checked.
     */
    private static int checkedIndex(Chip... chips) {
        for (int i = 0; i < chips.length; i++) {
            // The first checked chip wins; for example, with only the third chip checked the
            // result is 2.
            if (chips[i].isChecked()) return i;
        }
        return 0;
    }

    private void showIssues() {
        ChipRowBinding chips = binding.chipsBinding;
        // The first chip is "all" (-1), the next four the actions 0 to 3.
        int action = checkedIndex(chips.firstChip, chips.secondChip, chips.thirdChip,
                chips.fourthChip, chips.fifthChip) - 1;
        // Detaching first leaves only the new adapter listening; with no chip checked the action
        // is 0 - 1 = -1, the same as the "all" chip.
        if (adapter != null) adapter.detach();
        adapter = new IssueListAdapter(databaseReference, requireContext(), action);
        binding.recyclerList.setAdapter(adapter);
    }

    private void onActionClick(View v) {
        String description = binding.inputEditText.getText().toString();
        if (description.trim().isEmpty()) {
            binding.inputLayout.setError(getString(R.string.error));
            return;
        }
        binding.inputLayout.setError(null);
        ChipPanelBinding tags = binding.tagsBinding;
        // With no tag chip checked this gives 0, the same as the first tag.
        int action = checkedIndex(tags.firstChip, tags.secondChip, tags.thirdChip, tags.fourthChip);
        // push() makes the key locally, and the model carries the same id it is stored under.
        String id = databaseReference.push().getKey();
        IssueModel issueModel = new IssueModel(id, os, action, 0, description, priority,
                System.currentTimeMillis());
        databaseReference.child(id).setValue(issueModel);
        // Cleared once the write is issued, without waiting for it to finish.
        binding.inputEditText.setText("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ScrollFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleView.setText(version);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Priorities 0 to 2, named as IssueListAdapter shows them.
        String[] priorities = {getString(Strings.priority_default), getString(Strings.priority_1),
                getString(Strings.priority_2)};
        binding.autoCompleteField.setAdapter(new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1, priorities));
        binding.autoCompleteField.setText(priorities[0], false);
        // position is the index in priorities, so it is stored directly as priority 0 to 2.
        binding.autoCompleteField.setOnItemClickListener((parent, item, position, id) -> priority = position);
        binding.chipsBinding.chipGroup.setOnCheckedStateChangeListener((group, checkedIds) -> showIssues());
        binding.actionButton.setOnClickListener(this::onActionClick);
        // Called once here to fill the list before any chip changes.
        showIssues();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) adapter.detach();
        binding = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        os = arguments.getInt("os");
        version = arguments.getString("version");
        // FirebaseApp.getInstance throws IllegalStateException if no app named "torvetec" has been
        // initialised; getInt gives 0 for a missing "app" argument, which makes the path issues/0.
        databaseReference = FirebaseDatabase.getInstance(FirebaseApp.getInstance("torvetec"))
                .getReference("issues").child(String.valueOf(arguments.getInt("app")));
    }
}
