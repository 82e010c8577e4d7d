/*
 * Lists comments from UserActivity.CommentBean, each with its text and a star icon that is lit
 * only for a rating of 5.
 */
package com.jalvovan.tbr.lhdke.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvovan.tbr.R;
import com.jalvovan.tbr.lhdke.home.activity.UserActivity;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<UserActivity.CommentBean, BaseViewHolder> {
    public UserAdapter(@Nullable List<UserActivity.CommentBean> data) {
        super(R.layout.listitem_user_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserActivity.CommentBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        // The rule matches HomeAdapter: 5 shows star_light, and any other value, such as 4, shows
        // star_nor.
        helper.setImageResource(R.id.iv_star, item.getStar() == 5 ? R.mipmap.star_light : R.mipmap.star_nor);
    }
}
