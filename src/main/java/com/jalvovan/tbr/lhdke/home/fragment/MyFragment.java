/*
 * Shows the "me" page of the home screen: the role chosen for the cached account with its two
 * traits and avatar, the cache size, a fixed version string, and entries for switching role,
 * clearing cache, reading the two agreements and logging out. onActivityCreated binds the views,
 * then fills the built-in role list, then reads the cache, and initData needs both earlier steps
 * done. The cached role name is looked up in the in-memory list, which falls back to its first
 * role. The cache size label is refreshed when the page becomes visible and after clearing, and
 * role data is re-read when request code 1 returns OK.
 */
package com.jalvovan.tbr.lhdke.home.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.activity.AgreementActivity;
import com.jalvovan.tbr.lhdke.login.activity.SelectRpgActivity;
import com.jalvovan.tbr.lhdke.login.bean.RpgBean;
import com.jalvovan.tbr.lhdke.utils.ACache;
import com.jalvovan.tbr.lhdke.utils.BaseFrag;
import com.jalvovan.tbr.lhdke.utils.DataCleanManager;
import com.jalvovan.tbr.lhdke.views.ItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 “我”
 */
public class MyFragment extends BaseFrag {
    private TextView tv_name, tv_sign1, tv_sign2;//角色名称
    private ImageView iv_avatar, iv_star;//头像
    private ItemView item_change, item_cache, item_version, item_logout;


    /**
     * 手动模拟数据
     */
    private List<RpgBean> mlist = new ArrayList<>();//RPG角色数据

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initData dereferences the bound views and getInfo reads mlist, so both
        // must be ready before it runs.
        initViewEvent();
        multData();
        initData();
    }

    /**
     * 选择的角色、状态，手机缓存、版本号
     */
    private void initData() {
        ACache cache = ACache.get(context);
        // The role key is the account string with "juese" appended, so each account keeps its own
        // role; a missing account concatenates as "null" and gives the key "nulljuese".
        String account = cache.getAsString("account");
        String name = cache.getAsString(account + "juese");
        tv_name.setText(name);
        // When the name is null or matches no title, getInfo returns the first role, so its traits
        // and avatar are shown while tv_name still shows the cached, possibly null, name.
        RpgBean rpgBean = getInfo(name);
        tv_sign1.setText(rpgBean.getSing1());
        tv_sign2.setText(rpgBean.getSing2());
        iv_avatar.setImageResource(rpgBean.getIv_res());
        // The version label is a fixed string, not read from the package.
        item_version.getTvRight().setText("1.0");
        // getTotalCacheSize declares a checked exception; on failure the label keeps its previous
        // text and only the stack trace is printed.
        try {
            item_cache.getTvRight().setText(DataCleanManager.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据名称得到一个实体对象，找不到时返回第一个
     */
    private RpgBean getInfo(String name) {
        // Titles are compared exactly, and the first match in list order wins.
        for (RpgBean rpgBean : mlist) {
            if (rpgBean.getTitle().equals(name)) {
                return rpgBean;
            }
        }
        // Fallback for an unknown name; it relies on mlist being non-empty, which multData
        // guarantees once it has run.
        return mlist.get(0);
    }

    /**
     * 仿RPG 数据
     */
    private void multData() {
        // Order is significant: the first entry added here is the fallback role returned by
        // getInfo.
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
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initViewEvent() {
        item_change = view.findViewById(R.id.item_change);
        item_cache = view.findViewById(R.id.item_cache);
        item_version = view.findViewById(R.id.item_version);
        item_logout = view.findViewById(R.id.item_logout);
        tv_sign1 = view.findViewById(R.id.tv_sign1);
        tv_sign2 = view.findViewById(R.id.tv_sign2);
        iv_star = view.findViewById(R.id.iv_star);
        tv_name = view.findViewById(com.dravetia.dajiang.R.id.abf);
        iv_avatar = view.findViewById(R.id.iv_avatar);
        // One shared listener serves all five entries and dispatches on the view id.
        item_logout.setOnClickListener(clickListener);
        item_cache.setOnClickListener(clickListener);
        item_change.setOnClickListener(clickListener);
        view.findViewById(R.id.item_pri).setOnClickListener(clickListener);
        view.findViewById(R.id.item_agreement).setOnClickListener(clickListener);
    }

    /**
     * pos为true阅读隐私协议(type=2)，为false阅读用户协议(type=1)
     */
    private void toPriOrAgree(boolean pos) {
        Intent intent = null;
        intent = new Intent(context, AgreementActivity.class);
        if (pos) {
            intent.putExtra("type", 2);
        } else {
            intent.putExtra("type", 1);
        }
        context.startActivity(intent);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids not listed fall through and nothing happens.
            switch (v.getId()) {
                case R.id.item_logout://退出登录
                    showLogoutDialog();
                    break;
                case R.id.item_cache://清理缓存
                    showCacheDialog();
                    break;
                case R.id.item_pri://隐私协议
                    toPriOrAgree(true);
                    break;
                case R.id.item_agreement://用户协议
                    toPriOrAgree(false);
                    break;
                case R.id.item_change://切换角色
                    SelectRpgActivity.obtain(context, true);
                    break;
            }
        }
    };

    /**
     * 清理缓存弹出框
     */
    private void showCacheDialog() {
        // Confirmation is required before clearing; the cancel button's listener is empty, so it
        // only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setMessage("确定清理缓存吗")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The size is re-read right after clearing so the label shows what
                        // remains; the success toast appears even if reading the size fails.
                        DataCleanManager.clearAllCache(context);
                        try {
                            item_cache.getTvRight().setText(DataCleanManager.getTotalCacheSize(context));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showToast("清理成功");
                    }
                })
                .create().show();
    }

    /**
     * 退出弹出框
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(context)
                .setMessage("确定要退出吗")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The exit flag is written into the same cache before the host activity is
                        // finished, so it is stored by the time the page closes.
                        ACache.get(context).put("exit", "1");
                        context.finish();
                    }
                })
                .create().show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 1 re-reads the cached role; any other result
        // leaves the page unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//切换到fragment之前调用，更新下手机缓存大小
        // The visibility hint can arrive before onActivityCreated has bound the views, so the null
        // check skips the refresh until item_cache exists.
        if (isVisibleToUser) {
            if (null != item_cache) {
                try {
                    item_cache.getTvRight().setText(DataCleanManager.getTotalCacheSize(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The superclass is notified after the label update, for both true and false hints.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
