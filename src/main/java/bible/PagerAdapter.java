package bible;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prisavia.biblequiz.MainFragment;

/**
 * The two testament tabs of PagerFragment: position 0 lists the New Testament ("Bible0"),
 * position 1 the Old Testament ("Bible1").
 */
public class PagerAdapter extends FragmentStateAdapter {

    public PagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new MainFragment();
        Bundle args = new Bundle();
        // Position 0 yields "Bible0" and position 1 yields "Bible1".
        args.putString("destination", "Bible" + position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Must match the destinations built in createFragment.
        return 2;
    }
}
