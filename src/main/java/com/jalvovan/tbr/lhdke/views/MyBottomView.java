/*
 * Bottom bar with four tabs, each made of an icon and a label, built from an inflated layout.
 * Clicking a tab container first highlights that tab through select and then reports its index, 0
 * to 3, to the listener set with setListener. select resets all four tabs to their normal images
 * and norColor before highlighting one. Calling select from code only changes the look and does
 * not notify the listener.
 */
package com.jalvovan.tbr.lhdke.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvovan.tbr.R;

public class MyBottomView extends LinearLayout {

    private ImageView iv1, iv2, iv3, iv4;
    private TextView tv1, tv2, tv3, tv4;
    private int chatNum = 0;
    private int norColor, lightColor;
    private MyBottomSeleceListener listen;

    /**
     * The one-argument and two-argument constructors both lead here, so every construction path
     * inflates the layout and sets bottom gravity.
     */
    public MyBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setGravity(Gravity.BOTTOM);
    }

    public MyBottomView(Context context) {
        this(context, null);
    }

    public MyBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom, this, false);

        // Unselected labels use black_666 and the selected label uses black_333.
        norColor = context.getResources().getColor(R.color.black_666);
        lightColor = context.getResources().getColor(R.color.black_333);

        iv1 = (ImageView) view.findViewById(R.id.iv1);
        iv2 = (ImageView) view.findViewById(R.id.iv2);
        iv3 = (ImageView) view.findViewById(R.id.iv3);
        iv4 = (ImageView) view.findViewById(R.id.iv4);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        tv3 = (TextView) view.findViewById(R.id.tv3);
        tv4 = (TextView) view.findViewById(R.id.tv4);

        // All four containers share one listener, which tells them apart by view id.
        view.findViewById(R.id.clyt1).setOnClickListener(clickListener);
        view.findViewById(R.id.clyt2).setOnClickListener(clickListener);
        view.findViewById(R.id.clyt3).setOnClickListener(clickListener);
        view.findViewById(R.id.clyt4).setOnClickListener(clickListener);

        addView(view);
    }

    private void reset() {
        iv1.setImageResource(R.mipmap.home_nor);
        iv2.setImageResource(R.mipmap.home_find_nor);
        iv3.setImageResource(R.mipmap.home_message_nor);
        iv4.setImageResource(R.mipmap.home_my_nor);
        tv1.setTextColor(norColor);
        tv2.setTextColor(norColor);
        tv3.setTextColor(norColor);
        tv4.setTextColor(norColor);
    }

    /**
     * Ids outside 0 to 3 leave every tab in its normal state, because reset runs before the
     * switch.
     */
    public void select(int id) {
        reset();
        switch (id) {
            case 0:
                tv1.setTextColor(lightColor);
                iv1.setImageResource(R.mipmap.home_light);
                break;
            case 1:
                tv2.setTextColor(lightColor);
                iv2.setImageResource(R.mipmap.home_find_light);
                break;
            case 2:
                tv3.setTextColor(lightColor);
                iv3.setImageResource(R.mipmap.home_message_light);
                break;
            case 3:
                tv4.setTextColor(lightColor);
                iv4.setImageResource(R.mipmap.home_my_light);
                break;
        }
    }

    public void setListener(MyBottomSeleceListener listener) {
        listen = listener;
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set, a click does nothing at all, not even change the highlight.
            if (listen != null) {
                switch (v.getId()) {
                    case R.id.clyt1:
                        select(0);
                        listen.onSelect(0);
                        break;
                    case R.id.clyt2:
                        select(1);
                        listen.onSelect(1);
                        break;
                    case R.id.clyt3:
                        select(2);
                        listen.onSelect(2);
                        break;
                    case R.id.clyt4:
                        select(3);
                        listen.onSelect(3);
                        break;
                }
            }
        }
    };

    /**
     * Receives the index of the tapped tab, using the same 0 to 3 numbering as select.
     */
    public interface MyBottomSeleceListener {
        public void onSelect(int id);
    }
}
