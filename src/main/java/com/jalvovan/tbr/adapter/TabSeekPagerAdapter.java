package com.jalvovan.tbr.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments (EventActivity, UserDetailsActivity, MainMessageFragment); like
 * WorldTabSeekPagerAdapter without its WorldFragment cast.
 */
public class TabSeekPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mlist;

    public TabSeekPagerAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mlist = list;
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
}
