/*
 * Runs a four-tab home screen: the bottom bar reports the chosen index, and select swaps fragments
 * in one container, creating each tab's fragment the first time it is picked and afterwards only
 * hiding and showing it. The fragments array is the state shared by onCreate, select, hideFragment
 * and onActivityResult. After the activity is recreated, onCreate fills the array from the
 * fragment manager, so existing fragments are reused and not added again.
 */
package com.jalvovan.tbr.lhdke.home.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.lhdke.home.fragment.FindFragment;
import com.jalvovan.tbr.lhdke.home.fragment.HomeLhdFragment;
import com.jalvovan.tbr.lhdke.home.fragment.MyFragment;
import com.jalvovan.tbr.lhdke.home.fragment.PublishFragment;
import com.jalvovan.tbr.lhdke.utils.ACache;
import com.jalvovan.tbr.lhdke.utils.BaseAc;
import com.jalvovan.tbr.lhdke.views.MyBottomView;

import java.io.File;

public class HomeActivity extends BaseAc {

    private MyBottomView bottomView;
    /**
     * Holds one slot per tab index: 0 HomeLhdFragment, 1 FindFragment, 2 PublishFragment and 3
     * MyFragment. A slot stays null until that tab is first selected or restored.
     */
    private Fragment[] fragments = new Fragment[4];
    private MyBottomView.MyBottomSeleceListener listener = new MyBottomView.MyBottomSeleceListener() {
        @Override
        public void onSelect(int index) {
            select(index);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setStatusBar(R.color.white,true);
        setContentView(R.layout.activity_home);
        bottomView = findViewById(R.id.bottom_view);
        bottomView.setListener(listener);
        // Stores the current millisecond time in a cache subfolder named "cache", keyed by that
        // same timestamp string.
        ACache aCache = ACache.get(new File(context.getCacheDir(),"cache"));
        String time = String.valueOf(System.currentTimeMillis());
        aCache.put(time,String.valueOf(System.currentTimeMillis()));
        if (savedInstanceState != null) {
            // The fragment manager restores saved fragments by itself. Matching them back into
            // their slots by type keeps select from adding a second copy of a tab to R.id.fl_home.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeLhdFragment) fragments[0] = fragment;
                else if (fragment instanceof FindFragment) fragments[1] = fragment;
                else if (fragment instanceof PublishFragment) fragments[2] = fragment;
                else if (fragment instanceof MyFragment) fragments[3] = fragment;
            }
        }
        bottomView.select(0);
        select(0);

    }


    private void select(int index){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every existing fragment first, so after the show below only the chosen tab is
        // visible.
        hideFragment(transaction);
        switch (index){

            case 0:
                if (fragments[index] == null) {
                    fragments[index] = new HomeLhdFragment();
                    transaction.add(R.id.fl_home, fragments[index]);
                }
                break;
            case 1:
                if (fragments[index] == null) {
                    fragments[index] = new FindFragment();
                    transaction.add(R.id.fl_home, fragments[index]);
                }
                break;

            case 2:
                if (fragments[index] == null) {
                    fragments[index] = new PublishFragment();
                    transaction.add(R.id.fl_home, fragments[index]);
                }
                break;

            case 3:
                if (fragments[index] == null) {
                    fragments[index] = new MyFragment();
                    transaction.add(R.id.fl_home, fragments[index]);
                }
                break;

        }

        // An index outside 0 to 3 matches no case and throws ArrayIndexOutOfBoundsException here.
        if (fragments[index] != null) transaction.show(fragments[index]);
        // Executes the transaction immediately and does not throw if the activity state has
        // already been saved.
        transaction.commitNowAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {

        for (Fragment fragment : fragments) {
            if (fragment != null) transaction.hide(fragment);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results only to the tab 3 fragment, and only once it exists.
        if (fragments[3] != null) {
            fragments[3].onActivityResult(requestCode,resultCode,data);
        }
    }
}
