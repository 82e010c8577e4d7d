/*
 * Shows a fixed list of twelve roles. A tap opens UserActivity with the tapped role's title and
 * star rating. onActivityCreated calls initViewEvent first, which gives HomeAdapter the
 * still-empty mlist. multData then fills that same list object without any notify call, so the
 * rows appear only because the list is filled before the first layout. Nothing is loaded again
 * later.
 */
package com.jalvovan.tbr.lhdke.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvovan.tbr.R;
import com.jalvovan.tbr.lhdke.home.activity.UserActivity;
import com.jalvovan.tbr.lhdke.home.adapter.HomeAdapter;
import com.jalvovan.tbr.lhdke.home.bean.HomeBean;
import com.jalvovan.tbr.lhdke.utils.BaseFrag;

import java.util.ArrayList;
import java.util.List;

public class HomeLhdFragment extends BaseFrag {
    private RecyclerView swipe_target;
    private List<HomeBean> mlist = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewEvent();
        multData();
    }

    private void multData() {
        // Only 女警, 警察 and 学生 have a star value of 5, so only their rows show the lit star.
        mlist.add(new HomeBean("医生", "高冷", "倔强", 4, R.mipmap.rpg_yisheng));
        mlist.add(new HomeBean("女警", "豪爽", "坦率", 5, R.mipmap.rpg_nvjing));
        mlist.add(new HomeBean("乘务长", "开朗", "善谈", 4, R.mipmap.rpg_chengwz));
        mlist.add(new HomeBean("护士", "体贴", "可亲", 4, R.mipmap.rpg_hushi));
        mlist.add(new HomeBean("宇航员", "热情", "勇敢", 4, R.mipmap.rpg_yuhy));
        mlist.add(new HomeBean("警察", "理性", "霸气", 5, R.mipmap.rpg_jingcha));
        mlist.add(new HomeBean("厨师", "稳重", "温和", 4, R.mipmap.rpg_chushi));
        mlist.add(new HomeBean("空姐", "温柔", "优雅", 4, R.mipmap.rpg_kongjie));
        mlist.add(new HomeBean("消防员", "活泼", "热情", 4, R.mipmap.rpg_xiaofy));
        mlist.add(new HomeBean("工人", "轻松", "幽默", 4, R.mipmap.rpg_gongren));
        mlist.add(new HomeBean("会计", "高冷", "严肃", 4, R.mipmap.rpg_kuaiji));
        mlist.add(new HomeBean("学生", "天真", "可爱", 5, R.mipmap.rpg_xuesheng));
    }

    @Override
    protected void initViewEvent() {
        swipe_target = view.findViewById(R.id.swipe_target);
        swipe_target.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is kept only in this local variable, so nothing else in the fragment can
        // refresh it.
        HomeAdapter adapter = new HomeAdapter(R.layout.listitem_home, mlist);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mlist directly. This works because no header is added and
                // the adapter displays this same list in order.
                HomeBean homeBean = mlist.get(position);
                // Passes the title and star rating; UserActivity.obtain takes care of opening the
                // screen from there.
                UserActivity.obtain(context, homeBean.getTitle(), homeBean.getStar());
            }
        });
        swipe_target.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lhd_home;
    }
}
