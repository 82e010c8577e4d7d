/*
 * Generic RecyclerView adapter that inflates content rows through data binding and can show one
 * optional header view as row 0. Item count and view type both account for the header, and binding
 * maps each adapter position back to a list index before handing the binding and item to the
 * subclass.
 */
package com.kunminx.architecture.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter {

    public List<M> getList() {
        return mList;
    }

    public void setHeaderView(View headerView){
        this.headerView = headerView;
    }
    public View getHeaderView(){
        return headerView;
    }

    public void setList(List<M> list) {
        this.mList = list;
    }

    protected final Context mContext;

    public List<M> mList = new ArrayList<>();
    protected View headerView;

    protected static final int ITEM_TYPE_CONTENT = 0;
    protected static final int ITEM_TYPE_HEADER = ITEM_TYPE_CONTENT + 1;


    public BaseBindingAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header set, only position 0 is the header and later positions are content;
        // without one, every position is content.
        if (headerView != null) {
            if (position == 0) {
                return ITEM_TYPE_HEADER;
            }
        }
        return ITEM_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mList != null) {
            count = mList.size();
        }
        // The header adds one row, so a three-item list with a header reports 4.
        if (headerView != null) {
            count += 1;
        }
        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_CONTENT) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutResId(viewType), parent, false);
            holder = new BaseBindingViewHolder(binding.getRoot());
        } else {
            // Only the header produces a non-content type, so the stored header view is wrapped
            // directly instead of inflated.
            holder = new BaseBindingViewHolder(headerView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ITEM_TYPE_CONTENT) {

            // Shift by one when a header holds position 0: with a header, position 3 reads list
            // index 2.
            M m = this.headerView == null ? mList.get(position) : mList.get(position - 1);

            ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            onBindItem((B)binding, m, holder);

            if (binding != null) {
                // Applies pending binding changes immediately, so the row shows the new item's
                // values before it is drawn rather than on a later frame.
                binding.executePendingBindings();
            }
        }

    }

    public static class BaseBindingViewHolder extends RecyclerView.ViewHolder {

        public BaseBindingViewHolder(View view) {
            super(view);
        }
    }

    //需要加载的布局
    protected abstract int getLayoutResId(int viewType);

    //数据与 item 绑定
    protected abstract void onBindItem(B binding, M item, RecyclerView.ViewHolder holder);


}
