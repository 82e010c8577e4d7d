/*
 * Lets the logged-in user pick one role from a fixed grid and saves it under that user's cache
 * keys. onCreate reads the isMy extra and builds twelve RpgBean entries shown three per row;
 * tapping an item leaves only that entry selected. The confirm button finds the selected title
 * and, after the user accepts a tip dialog, writes account+"juese" and account+"isSetInfo" for the
 * phone stored under "account". When isMy is true it hands RESULT_OK back to the caller; otherwise
 * it opens HomeActivity.
 */
package com.jalvovan.tbr.lhdke.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvovan.tbr.R;
import com.jalvovan.tbr.lhdke.home.activity.HomeActivity;
import com.jalvovan.tbr.lhdke.login.adapter.SelectRpgAdapter;
import com.jalvovan.tbr.lhdke.login.bean.RpgBean;
import com.jalvovan.tbr.lhdke.utils.ACache;
import com.jalvovan.tbr.lhdke.utils.BaseAc;
import com.jalvovan.tbr.lhdke.utils.CustomDialog;
import com.jalvovan.tbr.lhdke.utils.HorDecoration;
import com.jalvovan.tbr.lhdke.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选角
 */
public class SelectRpgActivity extends BaseAc {
    private List<RpgBean> mlist = new ArrayList<>();
    private RecyclerView swipe_target;
    /**
     * Defaults to false when the extra is absent, as with the plain Intent LoginActivity starts
     * this screen with.
     */
    private boolean isMy = false;//是否是自身修改设置 还是未设置跳转进入的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(R.color.white, true);
        setContentView(R.layout.activity_select_rpg);
        initViewEvent();
        // Reading it after initViewEvent still works because isMy is only consulted inside the
        // dialog's confirm handler.
        isMy = getIntent().getBooleanExtra("isMy", false);
        multData();
    }

    /**
     * 角色数据及列表
     */
    private void multData() {
        // Each entry holds a title, two trait words and a drawable; the title is what gets stored
        // as the role, so the "医生" seeded by LoginActivity matches this first entry.
        mlist.add(new RpgBean("医生", "高冷", "倔强", R.mipmap.rpg_yisheng));
        mlist.add(new RpgBean("警察", "理性", "霸气", R.mipmap.rpg_jingcha));
        mlist.add(new RpgBean("厨师", "稳重", "温和", R.mipmap.rpg_chushi));
        mlist.add(new RpgBean("消防员", "活泼", "热情", R.mipmap.rpg_xiaofy));
        mlist.add(new RpgBean("工人", "轻松", "幽默", R.mipmap.rpg_gongren));
        mlist.add(new RpgBean("宇航员", "热情", "勇敢", R.mipmap.rpg_yuhy));
        mlist.add(new RpgBean("空姐", "温柔", "优雅", R.mipmap.rpg_kongjie));
        mlist.add(new RpgBean("护士", "体贴", "可亲", R.mipmap.rpg_hushi));
        mlist.add(new RpgBean("乘务长", "开朗", "善谈", R.mipmap.rpg_chengwz));
        mlist.add(new RpgBean("会计", "高冷", "严肃", R.mipmap.rpg_kuaiji));
        mlist.add(new RpgBean("学生", "天真", "可爱", R.mipmap.rpg_xuesheng));
        mlist.add(new RpgBean("女警", "豪爽", "坦率", R.mipmap.rpg_nvjing));
        // Three columns turn the twelve roles into four rows; HorDecoration below gets the same
        // span count.
        swipe_target.setLayoutManager(new GridLayoutManager(context, 3));
        SelectRpgAdapter mAdapter = new SelectRpgAdapter(R.layout.listitem_select_rpg, mlist);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting one keeps at most one role selected, which
                // the confirm handler relies on when it takes the first selected title.
                for (RpgBean p:mlist) {
                    p.setSelect(false);
                }
                mlist.get(position).setSelect(true);
                // A full refresh is used so the previously selected cell, wherever it sits, also
                // redraws unselected.
                adapter.notifyDataSetChanged();
            }
        });
        //空格分割的网格
        swipe_target.addItemDecoration(new HorDecoration(3, 20));//间隔20
        swipe_target.setAdapter(mAdapter);
    }

    private void initViewEvent() {
        initTitle("选择角色");
        swipe_target = (RecyclerView) findViewById(R.id.swipe_target);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty when nothing has been tapped yet, which leads to the prompt toast
                // instead of the dialog.
                String role = "";
                for (RpgBean p:mlist) {
                    if(p.isSelect()){
                        role = p.getTitle();
                        break;
                    }
                }
                if(!TextUtils.isEmpty(role)){
                    showTipDialog(role);

                }else {
                    showToast("请先选择角色");
                }
            }
        });
    }

    private void showTipDialog(String role){
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        CustomDialog myDialog = builder.setContentView(R.layout.dialog_select_prg_tip)
                .setDialogWidth(Utils.getDialogWidth(context, 65))
                .setDialogGravity(Gravity.CENTER)
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .setDialogListener(new CustomDialog.MyDialogListener() {
                    @Override
                    public void onClick(View view, int position, final CustomDialog myDialog) {
                        switch (view.getId()) {
                            case R.id.tv_confirm:
                                myDialog.dismiss();
                                ACache aCache = ACache.get(context);
                                String account = aCache.getAsString("account");
                                // Setting isSetInfo is what toWhere and the login branch in
                                // LoginActivity check to send this phone straight to HomeActivity
                                // next time.
                                aCache.put(account+"juese",role);//填完资料以后加这个
                                aCache.put(account+"isSetInfo","1");//填完资料以后加这个

                                //返回上一页 或者 进入主页

                                if(isMy){
                                    // Hands RESULT_OK back for the request code 1 used in obtain.
                                    setResult(RESULT_OK);
                                    finish();
                                }else {
                                    Intent intent = new Intent(context,HomeActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                                break;
                        }
                    }
                })
                .create();
        // The chosen title is quoted inside the message so the user sees which role is about to be
        // saved.
        myDialog.setTextViewText(R.id.tv_content,"您选择的角色为\""+role+"\"\n" +
                "在聊天时要牢记自己的人设哦");
        myDialog.show();
    }

    /**
     * Starts role selection for a result under request code 1; passing true makes confirming
     * return to the caller instead of opening HomeActivity.
     */
    public static void obtain(Activity activity,boolean isMy) {
        Intent intent = new Intent(activity, SelectRpgActivity.class);
        intent.putExtra("isMy", isMy);
        activity.startActivityForResult(intent, 1);
    }
}
