/*
 * Binds each RpgBean in the list to one row of the given layout. Each row shows the title, two
 * text lines and a picture, plus a marker image that reflects whether the item is selected.
 */
package com.jalvovan.tbr.lhdke.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvovan.tbr.lhdke.login.bean.RpgBean;
import com.dravetia.dajiang.R;

import java.util.List;

public class SelectRpgAdapter extends BaseQuickAdapter<RpgBean, BaseViewHolder> {
    /**
     * The layout passed in must contain every view id that convert writes to.
     */
    public SelectRpgAdapter(int layoutResId, List<RpgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RpgBean item) {
        // Views are filled from the bean only when a row is bound, so after calling setSelect on
        // an item the adapter has to be notified before its marker switches between
        // circle_selected and circle_select.
        helper.setText(R.id.acr, item.getTitle())
                .setText(com.jalvovan.tbr.R.id.tv_sing1, item.getSing1())
                .setText(com.jalvovan.tbr.R.id.tv_sing2, item.getSing2())
                .setImageResource(com.jalvovan.tbr.R.id.iv_pic, item.getIv_res())
                .setImageResource(com.jalvovan.tbr.R.id.iv_select, item.isSelect() ? com.jalvovan.tbr.R.mipmap.circle_selected : com.jalvovan.tbr.R.mipmap.circle_select);
    }
}
