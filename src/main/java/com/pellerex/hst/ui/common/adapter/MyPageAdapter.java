/*
 * Adapts a mutable list of BaseFragments to a ViewPager, so fragments can be added, inserted,
 * removed or replaced at runtime. Each fragment's id is its hashCode, and two maps from id to
 * position let getItemPosition tell the pager which existing pages kept their place, moved or
 * disappeared. Every change edits the list, removes any dropped fragment from the FragmentManager
 * at once, and then calls refresh, whose steps run in a fixed order.
 */
package com.pellerex.hst.ui.common.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.pellerex.hst.base.BaseFragment;

import java.util.List;

public class MyPageAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    /**
     * Id-to-position map as of the last completed notify, with positions stored as strings.
     */
    private SparseArray<String> lastSyncedPositions;
    private List<BaseFragment> fragments;
    /**
     * Id-to-position map for the current list, rebuilt before each notify.
     */
    private SparseArray<String> positionIndex;

    public MyPageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
        this.fragments = fragments;
        lastSyncedPositions = new SparseArray<>();
        positionIndex = new SparseArray<>();
        updateLastSyncedPositions();
        updatePositionIndex();
    }

    private void updateLastSyncedPositions() {
        lastSyncedPositions.clear();
        for (int i = 0; i < fragments.size(); i++) {
            // getItemId returns an int hashCode widened to long, so intValue gets the same key
            // back.
            lastSyncedPositions.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    private void updatePositionIndex() {
        positionIndex.clear();
        for (int i = 0; i < fragments.size(); i++) {
            positionIndex.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    /**
     * For each page the pager holds: an id missing from the current list is reported as
     * POSITION_NONE; an id at the same position as at the last sync is unchanged; a changed
     * position gives NONE, so the page is rebuilt; an id absent from the last sync is reported
     * unchanged. Example: removing A from [A,B] moves B from 1 to 0, so B is recreated.
     */
    @Override
    public int getItemPosition(Object object) {
        int key = object.hashCode();
        String value = positionIndex.get(key);
        if (value == null) {
            return POSITION_NONE;
        }
        int nsize = lastSyncedPositions.size();
        for (int i = 0; i < nsize; i++) {
            int syncedKey = lastSyncedPositions.keyAt(i);
            if (syncedKey == key) {
                String syncedValue = lastSyncedPositions.get(syncedKey);
                if (value.equals(syncedValue)) {
                    return POSITION_UNCHANGED;
                } else {
                    return POSITION_NONE;
                }
            }
        }
        return POSITION_UNCHANGED;
    }

    public void replaceFragment(BaseFragment oldFragment, BaseFragment newFragment) {
        int index = fragments.indexOf(oldFragment);
        if (index == -1) {
            return;
        }
        // The old fragment is removed from the FragmentManager synchronously, before the list
        // changes and the pager is notified.
        detachFragment(oldFragment);
        fragments.set(index, newFragment);
        refresh();
    }

    public void replaceFragmentAt(int position, BaseFragment fragment) {
        detachFragment(fragments.get(position));
        fragments.set(position, fragment);
        refresh();
    }

    public void removeFragment(Fragment fragment) {
        // Only the first equal entry leaves the list; the fragment is removed from the
        // FragmentManager even if it was not in the list.
        fragments.remove(fragment);
        detachFragment(fragment);
        refresh();
    }

    public void removeFragmentAt(int position) {
        Fragment fragment = fragments.get(position);
        fragments.remove(fragment);
        detachFragment(fragment);
        refresh();
    }

    public void addFragment(BaseFragment fragment) {
        fragments.add(fragment);
        refresh();
    }


    public void insertFragment(int position, BaseFragment fragment) {
        fragments.add(position, fragment);
        refresh();
    }

    /**
     * Order matters: positionIndex must reflect the new list before notifyDataSetChanged calls
     * getItemPosition, and lastSyncedPositions catches up only afterwards, so that call can still
     * compare against the old positions.
     */
    private void refresh() {
        updatePositionIndex();
        notifyDataSetChanged();
        updateLastSyncedPositions();
    }

    private void detachFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        // commitNow runs the removal before returning, so it has finished by the time refresh
        // notifies the pager.
        transaction.commitNow();
    }

    @Override
    public long getItemId(int position) {
        // Each fragment's hashCode serves as its id, so a newly added fragment gets its own id
        // instead of taking over the id of the one it replaced.
        return fragments.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public List<BaseFragment> getFragments() {
        // Returns the live list; changing it directly skips refresh and leaves both position maps
        // stale.
        return fragments;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            // A NullPointerException from the base update is ignored
        }
    }
}
