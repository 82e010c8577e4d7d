/*
 * Serves ViewPager pages from an internal fragment list that callers fill through addOne or
 * addAll, and both skip fragments already held, so no fragment is paged twice. Because the
 * superclass is built with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is moved
 * to the resumed state. After notifyDataSetChanged, getItemPosition reports POSITION_NONE for as
 * many pages as the list holds, which makes the pager drop and re-instantiate the attached pages
 * instead of keeping them.
 */
package com.jalvovan.tbr.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainHomeTabSeekPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager mfragmentManager;

    private Fragment mCurrentFragment;

    private List<Fragment> mlist;



    public MainHomeTabSeekPagerAdapter(@NonNull FragmentManager fm) {
        super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (mlist == null) {
            this.mlist = new ArrayList<>();
        }

    }

    /**
     * Membership is judged by equals through contains, so a repeated fragment leaves the list and
     * the page count unchanged.
     */
    public void addOne(Fragment fragment) {
        if (mlist.contains(fragment)){
            return;
        }
        mlist.add(fragment);
    }

    public void addAll(List<Fragment> list) {
        // A batch is skipped when every element is already present. From a partly new batch
        // only the entries not yet in the list are added.
        if (mlist.containsAll(list)){
            return;
        }
        for (Fragment fragment : list) {
            if (!mlist.contains(fragment)) {
                mlist.add(fragment);
            }
        }
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position must lie in 0 to getCount() minus one, because the list is indexed directly.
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
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }
}
