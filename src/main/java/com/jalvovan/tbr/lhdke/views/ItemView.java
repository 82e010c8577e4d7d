/*
 * Custom RelativeLayout row that inflates a layout holding a content label, a right-hand label and
 * an arrow, then styles them from the ItemView XML attributes. The styled attributes are read by
 * position in the R.styleable.ItemView array: 0 for the content text, 1 for its colour, 2 for its
 * text size and 3 for arrow visibility. Callers read or fill the right-hand label through
 * getRightValue, getTvRight and setTextData.
 */
package com.jalvovan.tbr.lhdke.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvovan.tbr.R;

/**
 * 列表项视图：左侧文字、右侧文字和箭头
 */
public class ItemView extends RelativeLayout {

    private ImageView ivArrow;
    private TextView tvContent;
    private TextView tvRight;


    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching so the views can be looked up in root before addView places
        // it inside this layout.
        View root = inflater.inflate(R.layout.layout_item_view, this, false);
        ivArrow = root.findViewById(R.id.iv_arrow);
        tvContent = root.findViewById(R.id.tv_content);
        tvRight = root.findViewById(R.id.tv_right);

        addView(root);
        setBackgroundResource(R.color.white);

        if (attrs != null) {
            TypedArray tArr = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
            String content = tArr.getString(0);
            tvContent.setText(content);
            // Falls back to the black_333 colour when attribute 1 is not set.
            int color = tArr.getColor(1, getResources().getColor(R.color.black_333));

            // The arrow is shown unless attribute 3 is explicitly false.
            boolean needArr = tArr.getBoolean(3, true);
            ivArrow.setVisibility(needArr ? VISIBLE : GONE);
            // getDimension returns pixels, so a set size is applied in pixels. The
            // default 28 is halved and becomes 14sp.
            float textSize = tArr.getDimension(2, 28);
            if (tArr.hasValue(2)) {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else {
                tvContent.setTextSize(textSize / 2);
            }
            tvContent.setTextColor(color);

            tArr.recycle();
        }


    }

    public String getRightValue() {
        // Trimmed, so text made only of spaces comes back as an empty string.
        return tvRight.getText().toString().trim();
    }

    public void setTextData(TextView tv, String data) {
        // Null or empty data leaves the view's existing text as it is.
        if (!TextUtils.isEmpty(data)) {
            tv.setText(data);
        }
    }

    public TextView getTvRight() {
        return tvRight;
    }

    private void setViewVisibi(View v, boolean b) {
        v.setVisibility(b ? VISIBLE : GONE);
    }

    private void setData(String data) {
        setTextData(tvContent, data);
    }


}
