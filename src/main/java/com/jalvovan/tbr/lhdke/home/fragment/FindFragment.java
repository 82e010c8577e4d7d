/*
 * Runs a pull-to-refresh feed with load-more, paged through fixed in-memory data. Opening the
 * screen calls autoRefresh, which clears the list, sets page to 1 and calls multData. multData
 * waits one second, appends that page's items, then creates or refreshes the adapter. Page 1 adds
 * three posts and page 2 adds one. After that, a load-more shows a toast and turns load-more off
 * until the next refresh turns it back on.
 */
package com.jalvovan.tbr.lhdke.home.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.lhdke.home.adapter.FindAdapter;
import com.jalvovan.tbr.lhdke.home.bean.FindBean;
import com.jalvovan.tbr.lhdke.utils.BaseFrag;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFrag {
    private RecyclerView swipe_target;
    private SmartRefreshLayout smart_refresh_layout;
    private FindAdapter adapter;
    /**
     * This same list is handed to FindAdapter, so changes to it reach the screen through
     * notifyDataSetChanged in initAdapter.
     */
    private List<FindBean> mlist = new ArrayList<>();
    /**
     * The next page to append. Values 1 and 2 hold data; 3 or more means nothing is left.
     */
    private int page = 1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewEvent();
    }


    /**
     * On the first call this builds the adapter and layout manager; later calls only tell the
     * existing adapter that mlist has changed.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new FindAdapter(context, mlist);
            swipe_target.setLayoutManager(new LinearLayoutManager(context));
            swipe_target.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void multData() {
        // The Runnable reads page when it runs, one second later, not when it is posted. So the
        // page = 1 set in onRefresh just before this call is already in place.
        swipe_target.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page == 1) {
                    mlist.add(new FindBean("厨师", "2021-11-11 20:01", "天冷了,做一锅煲仔饭,是治愈的味道。", R.mipmap.rpg_chushi, createPhoto(R.mipmap.pic_bzf1, R.mipmap.pic_bzf2, R.mipmap.pic_bzf3)));
                    mlist.add(new FindBean("会计", "2021-11-11 16:54", "忙完了工作，吸猫时间就要开始了。", R.mipmap.rpg_kuaiji, createPhoto(R.mipmap.pic_neko1, R.mipmap.pic_neko2, R.mipmap.pic_neko3)));
                    mlist.add(new FindBean("学生", "2021-11-10 14:38", "给金刚伏魔的大佛修脚", R.mipmap.rpg_xuesheng, createPhoto(R.mipmap.pic_ydj)));
                    page++;
                } else if (page == 2) {
                    mlist.add(new FindBean("宇航员", "2021-11-10 12:26", "大海啊，你全是水。。。", R.mipmap.rpg_yuhy, createPhoto(R.mipmap.pic_dahai)));
                    page++;
                } else {
                    showToast("没有更多了");
                    smart_refresh_layout.setEnableLoadMore(false);
                }
                initAdapter();
            }
        }, 1000);
        // Both finish calls are made with the same 1000 ms delay as the posted append, so
        // whichever gesture started the load stops its animation at about the time the data shows
        // up.
        smart_refresh_layout.finishLoadMore(1000);
        smart_refresh_layout.finishRefresh(1000);
    }

    @Override
    protected void initViewEvent() {
        swipe_target = view.findViewById(R.id.swipe_target);
        smart_refresh_layout = view.findViewById(R.id.smart_refresh_layout);
        smart_refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                multData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turns load-more back on, since reaching the end of the data turned it off.
                smart_refresh_layout.setEnableLoadMore(true);
                mlist.clear();
                // Called right after clear so the old rows disappear at once instead of staying on
                // screen through the one-second delay.
                initAdapter();
                page = 1;
                multData();
            }
        });
        // Starts onRefresh by code, so page 1 loads without the user pulling down.
        smart_refresh_layout.autoRefresh();
    }

    /**
     * Wraps the varargs ids in a list. One id gives a one-element list, which FindAdapter shows as
     * a single image instead of a grid.
     */
    private List<Integer> createPhoto(int... resIds) {
        List<Integer> list = new ArrayList<>();
        for (int resId : resIds) {
            list.add(resId);
        }
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }
}
