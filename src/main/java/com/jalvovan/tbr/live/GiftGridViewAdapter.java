/*
 * Fills the gift dialog's grid: each cell shows a gift's icon, name and diamond price and reports
 * a tap through OnGridViewClickListener. The list comes from setGifts, which does not call
 * notifyDataSetChanged, so the caller must refresh the grid after replacing the list.
 */
package com.jalvovan.tbr.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.live.bean.Gift;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift grid of the gift dialog: icon, name and price of each gift; a tap hands the gift on.
 */
public class GiftGridViewAdapter extends BaseAdapter {
    /** Gift ids 1 to 8 have their icons in the app. */
    private static final int[] ICONS = {R.drawable.gift01, R.drawable.gift02, R.drawable.gift03, R.drawable.gift04,
            R.drawable.gift05, R.drawable.gift06, R.drawable.gift07, R.drawable.gift08};

    private final Context context;
    private List<Gift> gifts = new ArrayList<>();
    private OnGridViewClickListener onGridViewClickListener;

    public interface OnGridViewClickListener {
        void click(Gift gift);
    }

    public GiftGridViewAdapter(Context context) {
        this.context = context;
    }

    public void setGifts(List<Gift> gifts) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.gifts = gifts == null ? new ArrayList<>() : gifts;
    }

    public void setOnGridViewClickListener(OnGridViewClickListener listener) {
        this.onGridViewClickListener = listener;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Gift getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The gift's own id serves as the item id.
        return gifts.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused, so every field below is set again for the new gift.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_gift_grid, parent, false);
        Gift gift = gifts.get(position);
        ImageView icon = view.findViewById(R.id.gift_type);
        // Ids map to ICONS at index id - 1: id 3 shows gift03, while id 0 or 9 clears the image so
        // a reused cell does not keep the previous gift's icon.
        if (gift.id >= 1 && gift.id <= ICONS.length) icon.setImageResource(ICONS[gift.id - 1]);
        else icon.setImageDrawable(null);
        ((TextView) view.findViewById(R.id.gift_name)).setText(gift.name);
        ((TextView) view.findViewById(R.id.tv_price)).setText(gift.price + "钻石");
        // The listener field is read at click time, so a listener set after the grid was shown
        // still receives taps; with none set, a tap does nothing.
        view.setOnClickListener(v -> {
            if (onGridViewClickListener != null) onGridViewClickListener.click(gift);
        });
        return view;
    }
}
