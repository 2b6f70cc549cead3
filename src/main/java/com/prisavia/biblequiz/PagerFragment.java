/*
 * Hosts a tabbed ViewPager whose pages come from PagerAdapter; a TabLayoutMediator labels each
 * tab, with position 1 getting the Old Testament title and every other position the New Testament
 * title. The destination argument goes into a static field so other code can read it through
 * getDestination without holding this fragment. Its menu hides search and shows the advanced item.
 */
package com.prisavia.biblequiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import bible.PagerAdapter;
import app.databinding.PagerFragmentBinding;

public class PagerFragment extends Fragment
{
    /**
     * Static, so one value is shared by every instance and outlives the fragment; the latest
     * onCreate that receives arguments sets it.
     */
    private static String destination;


    public static String getDestination()
    {
        return destination;
    }


    /**
     * Position 1 gets the Old Testament title; position 0, and any other position, gets the New
     * Testament title.
     */
    private void configureTab(TabLayout.Tab tab, int position)
    {
        final String title = position == 1 ? getString(R.string.old_testament) :
                getString(R.string.new_testament);
        tab.setText(title);
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        PagerFragmentBinding binding =  PagerFragmentBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();


        PagerAdapter pagerAdapter = new PagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab).attach();

        return root;
    }
    /**
     * Expects search and advanced items in the menu.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu)
    {
        MenuItem search = menu.findItem(R.id.search);
        MenuItem advanced = menu.findItem(R.id.advanced);

        search.setVisible(false);
        advanced.setVisible(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Read values from the "arguments" bundle
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            // When the arguments are null, the static field keeps the value from an earlier
            // instance.
            destination = arguments.getString("destination");
        }

    }
}
