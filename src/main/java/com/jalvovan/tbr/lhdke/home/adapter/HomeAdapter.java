/*
 * Fills a role row with title, two trait labels, avatar and a star icon from a HomeBean. The
 * caller supplies the row layout.
 */
package com.jalvovan.tbr.lhdke.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvovan.tbr.lhdke.home.bean.HomeBean;
import com.dravetia.dajiang.R;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    public HomeAdapter(int layoutResId, @Nullable List<HomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        // The title id comes from the imported com.dravetia.dajiang.R, while the other ids name
        // com.jalvovan.tbr.R in full.
        helper.setText(R.id.abf, item.getTitle());
        helper.setText(com.jalvovan.tbr.R.id.tv_sing1, item.getSing1());
        helper.setText(com.jalvovan.tbr.R.id.tv_sing2, item.getSing2());
        helper.setImageResource(com.jalvovan.tbr.R.id.iv_avatar, item.getIv_res());
        // One icon shows the rating as on or off: only a star value of exactly 5 shows star_light,
        // and 4 or any other value shows star_nor.
        helper.setImageResource(com.jalvovan.tbr.R.id.iv_star,
                item.getStar() == 5 ? com.jalvovan.tbr.R.mipmap.star_light : com.jalvovan.tbr.R.mipmap.star_nor);
    }
}
