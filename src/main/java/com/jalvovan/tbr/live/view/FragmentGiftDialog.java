/*
 * Shows a gift picker as a full-width dialog pinned to the bottom of the screen and reports the
 * user's choices to a listener. onCreateDialog builds the Dialog, reads the gift list stored as
 * JSON into a single grid page of a ViewPager, and registers a receiver for "balance" broadcasts.
 * The balance starts from the "balance" argument written by newInstance and is replaced by each
 * broadcast, which also refreshes the remaining-balance text. Gift taps are checked against that
 * balance before being passed to the listener set through setOnGridViewClickListener. The receiver
 * is unregistered in onDestroy.
 */
package com.jalvovan.tbr.live.view;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalvovan.tbr.R;
import com.jalvovan.tbr.broadcast.ActionBroadcast;
import com.jalvovan.tbr.data.SpUtils;
import com.jalvovan.tbr.live.GiftGridViewAdapter;
import com.jalvovan.tbr.live.bean.Gift;

import java.util.ArrayList;
import java.util.List;

public class FragmentGiftDialog extends DialogFragment implements ActionBroadcast.ActionListener {
    private List<View> gridViews;
    private RadioButton rb1, rb2, rb3;
    private ArrayList<Gift> catogarys;
    private LayoutInflater layoutInflater;
    public FragmentGiftDialog.OnGridViewClickListener onGridViewClickListener;
    private TextView tv_zhongzhi;
    /**
     * Compared with gift.price on each tap. It is set from the arguments in initView and
     * overwritten only by receive; picking a gift never lowers it here.
     */
    private double mBalance;
    /**
     * Built in initDialogStyle and returned by onCreateDialog, so the fragment shows this Dialog
     * with the inflated content view.
     */
    private Dialog dialog;
    private TextView tv_money;
    private RelativeLayout rl_gift_bottom_bar;
    ActionBroadcast mBroadcast;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.common_gift_dialog_layout, null, false);
        initDialogStyle(contentView);
        initView(contentView);

        // The listener is set before registration so that matching broadcasts reach receive. The
        // filter accepts only the "balance" action.
        mBroadcast = new ActionBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("balance");
        mBroadcast.setListener(this);
        //注册
        getActivity().registerReceiver(mBroadcast, intentFilter);

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreateDialog on the same activity.
        getActivity().unregisterReceiver(mBroadcast);
    }

    private RadioGroup radio_group;

    private ViewPager vp;


    private void initView(View contentView) {
        Bundle bundle = (Bundle) getArguments();
        catogarys = new ArrayList<>();
        // An empty stored string leaves the empty list in place, so the grid shows no gifts. Any
        // other value is parsed as a JSON array of Gift.
        if (!new SpUtils(getActivity()).getGiftList().equals("")) {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();

            catogarys = gson.fromJson(new SpUtils(getActivity()).getGiftList(),
                    new TypeToken<ArrayList<Gift>>() {
                    }.getType());
        }

        layoutInflater = getActivity().getLayoutInflater();
        vp = (ViewPager) contentView.findViewById(R.id.view_pager);
        radio_group = (RadioGroup) contentView.findViewById(R.id.radio_group);
        rl_gift_bottom_bar = contentView.findViewById(R.id.rl_gift_bottom_bar);
        rb1 = contentView.findViewById(R.id.rb1);
        rb2 = contentView.findViewById(R.id.rb2);
        // Only one grid page is built, so only the first tab stays visible.
        rb2.setVisibility(View.GONE);
        rb3 = contentView.findViewById(R.id.rb3);
        rb3.setVisibility(View.GONE);

        tv_zhongzhi = contentView.findViewById(R.id.tv_zhongzhi);
        tv_money = contentView.findViewById(com.dravetia.dajiang.R.id.abb);
        // Without arguments mBalance stays 0.0 and the balance text is left unchanged, so every
        // priced gift is refused.
        if (bundle != null) {
            mBalance = bundle.getDouble("balance");
            tv_money.setText("剩余：" + mBalance);

        }
        // The same anchor status value of 3 also makes the grid click handler return early, so in
        // that state gifts can be neither seen in the bottom bar nor sent.
        rl_gift_bottom_bar.setVisibility(SpUtils.Companion.getINSTANCE().getAnchor_status() == 3 ? View.GONE : View.VISIBLE);
        ((RadioButton) radio_group.getChildAt(0)).setChecked(true);

        // Must run after layoutInflater and catogarys are set above, because initViewPager uses
        // both.
        initViewPager();

        tv_zhongzhi.setOnClickListener(v -> {
            if (onGridViewClickListener != null) {
                onGridViewClickListener.recharge();
            }
        });
    }

    public void initViewPager() {
        gridViews = new ArrayList<View>();
        GridView gridview1 = (GridView) layoutInflater.inflate(R.layout.grid_fragment_home, null);
        GiftGridViewAdapter gridAdapter1 = new GiftGridViewAdapter(getActivity());
        gridAdapter1.setGifts(catogarys);
        gridview1.setAdapter(gridAdapter1);

        // Example: with mBalance 50.0, a gift priced 80 shows the insufficient-balance toast and
        // the listener is not called, while a gift priced 30 reaches click(gift).
        gridAdapter1.setOnGridViewClickListener(gift -> {
            if (SpUtils.Companion.getINSTANCE().getAnchor_status() == 3) {
                return;
            }
            if (mBalance < gift.price) {
                ToastUtils.showShort("余额不足，请充值");
                return;
            }
            if (onGridViewClickListener != null) {
                onGridViewClickListener.click(gift);
            }
        });
        gridAdapter1.notifyDataSetChanged();
        gridViews.add(gridview1);

        // Each page is the GridView itself. instantiateItem returns that view as the page key, so
        // isViewFromObject can compare by identity.
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return gridViews.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(gridViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(gridViews.get(position));
                return gridViews.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        });

        // Keeps the radio tabs in step with swipes. This relies on the radio group having a child
        // at each page index.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                ((RadioButton) radio_group.getChildAt(arg0)).setChecked(true);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    /**
     * Stores the balance under "balance", the key initView reads back.
     */
    public static FragmentGiftDialog newInstance(double banlnace) {
        FragmentGiftDialog giftDialog = new FragmentGiftDialog();
        Bundle bundle = new Bundle();
        bundle.putDouble("balance", banlnace);
        giftDialog.setArguments(bundle);
        return giftDialog;
    }

    public interface OnGridViewClickListener {
        void click(Gift gift);

        void recharge();

    }

    /**
     * Returns this so a caller can chain it after newInstance.
     */
    public FragmentGiftDialog setOnGridViewClickListener(OnGridViewClickListener onGridViewClickListener) {
        this.onGridViewClickListener = onGridViewClickListener;
        return this;
    }

    @Override
    public void receive(Context context, Intent intent) {
        // Falls back to 0.0 when the broadcast carries no balance extra.
        if ("balance".equals(intent.getAction())) {
            mBalance = intent.getDoubleExtra("balance", 0.0);
            tv_money.setText("剩余：" + mBalance);
        }
    }

    private void initDialogStyle(View contentView) {
        //1、使用Dialog、设置style
        dialog = new Dialog(getActivity(), R.style.CustomGiftDialog);
        //2、设置布局
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        //设置弹窗的位置
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the window to the bottom edge and stretches it across the full screen width.
        params.gravity = Gravity.BOTTOM;
        params.width = ActionBar.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

    }
}
