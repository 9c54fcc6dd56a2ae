/*
 * Hands a ViewPager a list of fragments by position, with the count taken from the list's size.
 * The list is kept by reference, so changes the caller makes to it show up here.
 */
package com.pellerex.hst.ui.common.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pellerex.hst.base.BaseFragment;

import java.util.List;

public class CommentPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    public CommentPagerAdapter(final FragmentManager fm, final List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(final int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            // Any exception thrown while committing the pager's fragment transaction is caught and
            // discarded, so the update does not crash the screen.
            super.finishUpdate(container);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
