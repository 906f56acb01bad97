/*
 * FragmentStateAdapter for ViewPager2 that serves ready-made fragments from a list. setFragments
 * swaps the list and redraws every page, createFragment returns the stored instance for each
 * position, and the item count is the list size.
 */
package com.yy.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a ViewPager2, one fragment each.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {
    /**
     * Starts empty, so the pager shows no pages until setFragments is called.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public ViewPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
