/*
 * Lists VIP combos with title, price and month tip, and marks one cell as selected. The selected
 * index lives in this adapter, and getSelectedItem reads the item at it.
 */
package com.miriria.module_vip.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.module_vip.R;
import com.yy.base.model.vo.VipItemVo;

/**
 * The VIP combos, one cell each; the selected one (the first until another is chosen) is marked.
 */
public class ComboAdapter extends BaseQuickAdapter<VipItemVo, BaseViewHolder> {
    /**
     * This is never initialised, so it starts at 0 and the first cell shows as selected until
     * setSelectedPosition is called.
     */
    private int selectedPosition;

    public ComboAdapter() {
        super(R.layout.item_vip_combo);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh is used so that the old cell loses its mark and the new one gains it.
        notifyDataSetChanged();
    }

    public VipItemVo getSelectedItem() {
        // The item is looked up by index in the current data, so the index must still fit the list
        // after the data changes.
        return getItem(selectedPosition);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VipItemVo item) {
        // The price is shown with a ¥ sign in front of it.
        holder.setText(R.id.comboTitleTv, item.getTitle())
                .setText(R.id.comboPriceTv, "¥" + item.getPrice())
                .setText(R.id.comboTipTv, item.getMonthTip());
        // The selected state is set on every bind, including false, so a recycled cell never keeps
        // an old mark.
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedPosition);
    }
}
