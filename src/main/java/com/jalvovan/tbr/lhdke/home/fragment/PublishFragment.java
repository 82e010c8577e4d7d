/*
 * Builds a post from text, with a live character count, and up to nine gallery images in a
 * three-column grid, where one placeholder entry in the list acts as the add button. mlist is
 * shared by the adapter and the picker: the placeholder is removed before the gallery opens, and
 * onActivityResult replaces the list with the picked images and re-appends the placeholder while
 * fewer than nine are held. Submitting checks for text and at least one image, disables the button
 * for 1.5 seconds, then shows a success dialog whose only button clears everything.
 */
package com.jalvovan.tbr.lhdke.home.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvovan.tbr.R;
import com.jalvovan.tbr.lhdke.home.adapter.PublishImgAdapter;
import com.jalvovan.tbr.lhdke.utils.BaseFrag;
import com.jalvovan.tbr.lhdke.utils.EasyTextWatcher;
import com.jalvovan.tbr.lhdke.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 发布
 */
public class PublishFragment extends BaseFrag {
    private RecyclerView swipe_target;
    private EditText edit_content;
    private TextView tv_num, tv_right, tv_cancel;

    private List<LocalMedia> mlist = new ArrayList<>();
    private PublishImgAdapter adapter;
    /**
     * The single placeholder object; it is added, removed and looked up through this field, so
     * every list operation refers to this one instance.
     */
    private LocalMedia media = new LocalMedia();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewEvent();
        initAdapter();
    }

    private void initAdapter() {
        // The first call builds the adapter over mlist; later calls only notify it, because the
        // adapter and the fragment share the same list.
        if (adapter == null) {
            media.setCutPath("111");
            mlist.add(media);
            adapter = new PublishImgAdapter(context, mlist);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//打开相册
                    // Any tapped item opens the gallery. Removing the placeholder first keeps it
                    // out of selectionData, so the picker preselects only real images; at most 9
                    // and at least 1 may be chosen, and the result comes back under code 1001.
                    mlist.remove(media);
                    PictureSelector.create(PublishFragment.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageSpanCount(4)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(9)
                            .minSelectNum(1)
                            .isPreviewImage(false)
                            .isCamera(false)
                            .selectionData(mlist)
                            .isEnableCrop(false)
                            .forResult(1001);
                }
            });
            // Three columns; the decoration below adds the horizontal gaps.
            swipe_target.setLayoutManager(new GridLayoutManager(context, 3));
            swipe_target.addItemDecoration(new PubDecoration());
            swipe_target.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked images replace the list. For example, picking 4 gives 4 images plus the
        // placeholder, 5 cells; picking 9 gives 9 cells and no add cell.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {//接收相册返回回来的图片
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            mlist.clear();
            mlist.addAll(media);
            if (mlist.size() < 9) {
                mlist.add(this.media);
            }
            initAdapter();

        } else if (requestCode == 1001 && mlist.size() < 9 && !mlist.contains(media)) {//没选图片就返回，加回添加按钮
            mlist.add(media);
            initAdapter();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish;
    }

    @Override
    protected void initViewEvent() {
        swipe_target = (RecyclerView) view.findViewById(R.id.swipe_target);
        tv_num = view.findViewById(R.id.tv_num);
        tv_right = view.findViewById(R.id.tv_right);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        edit_content = view.findViewById(R.id.edit_content);
        edit_content.addTextChangedListener(new EasyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length, e.g. "hello" gives "5/200"; the limit itself is not
                // enforced here.
                tv_num.setText(s.toString().length() + "/200");
            }
        });

        tv_right.setOnClickListener(clickListener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
    }

    /**
     * 清空数据、相册、内容
     */
    private void clear() {
        edit_content.setText("");
        // Resets the list to just the placeholder, size 1, which the submit check treats as "no
        // images".
        mlist.clear();
        mlist.add(media);
        initAdapter();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    clear();
                    break;
                case R.id.tv_right:
                    if (TextUtils.isEmpty(edit_content.getText().toString())) {
                        showToast("请输入动态内容");
                        return;
                    }
                    // Size 1 can only be the placeholder alone, because the placeholder is present
                    // whenever fewer than 9 images are held.
                    if (mlist.size() == 1) {
                        showToast("请选择至少一张图片上传");
                        return;
                    }
                    // Disabling blocks repeat taps during the 1.5 s delay, which is posted on
                    // edit_content's view and re-enables the button before the dialog appears.
                    tv_right.setEnabled(false);
                    edit_content.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tv_right.setEnabled(true);//1.5s后恢复可点击
                            showSuccess();
                        }
                    }, 1500);

                    break;
            }
        }
    };

    /**
     * 展示成功弹出框
     */
    private void showSuccess() {
        // Not cancelable, so the dialog closes only through its button, and that button always
        // clears the text and images.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//清理数据、相册、内容
                        clear();
                    }
                })
                .setMessage("动态发布成功，请等待审核通过。")
                .create().show();
    }

    /**
     * 图片空隙
     */
    private class PubDecoration extends RecyclerView.ItemDecoration {
        private int space = 20;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each item gets 10 px on both sides, so neighbours sit 20 px apart; top and bottom
            // offsets stay 0.
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }
}
