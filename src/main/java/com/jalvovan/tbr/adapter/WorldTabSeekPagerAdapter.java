/*
 * Pager adapter over a fragment list handed in by the caller; only the reference is kept, so later
 * changes to that list change the pages once notifyDataSetChanged is called. notifyDataSetChanged
 * loads mChildCount with the page count, and getItemPosition answers POSITION_NONE until the count
 * reaches zero, forcing the attached pages to be rebuilt. setPrimaryItem records the page on
 * screen, which getCurrentFragment returns.
 */
package com.jalvovan.tbr.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvovan.tbr.fragment.WorldFragment;

import java.util.List;

public class WorldTabSeekPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager mfragmentManager;

    private WorldFragment mCurrentFragment;

    private List<Fragment> mlist;

    public WorldTabSeekPagerAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mlist =list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }


    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    //只有这样才能进行刷新fragment
    @Override
    public int getItemPosition(@NonNull Object object) {
        if ( mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Every page must be a WorldFragment, or this cast throws ClassCastException when the
        // pager makes that page primary.
        mCurrentFragment = (WorldFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null until the pager has called setPrimaryItem once.
     */
    public WorldFragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
