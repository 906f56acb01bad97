/*
 * Binds each pay way to a cell with its title, a checked or unchecked image and an icon. Pay types
 * 0 and 1 use bundled icons; any other type loads its home icon through Glide.
 */
package com.miriria.module_vip.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.module_vip.R;
import com.yy.base.model.vo.PayWayModel;

/**
 * The pay ways of both VIP dialogs: icon (Alipay 0, WeChat 1, else the configured home icon),
 * title and whether it is the checked one.
 */
public class OpenVipDlgStyleAdapter extends BaseQuickAdapter<PayWayModel, BaseViewHolder> {

    public OpenVipDlgStyleAdapter() {
        super(R.layout.item_pay_way);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PayWayModel item) {
        // The check image follows isCheck on every bind, so a recycled cell always gets the right
        // state.
        holder.setText(R.id.payWayTitleTv, item.getTitle())
                .setImageResource(R.id.payWayCheckIv, item.isCheck() ? R.mipmap.check_xuanzhong : R.mipmap.check_weixuan);
        ImageView icon = holder.getView(R.id.payWayIconIv);
        // Type 0 shows the Alipay icon and type 1 shows the WeChat icon; no remote load is made
        // for either.
        if (item.getPayType() == 0) {
            icon.setImageResource(R.mipmap.icon_pay_ali);
        } else if (item.getPayType() == 1) {
            icon.setImageResource(R.mipmap.icon_pay_wechat);
        } else {
            // Glide ties the load to the icon view, and the image comes from the item's home icon.
            Glide.with(icon).load(item.getHomeIcon()).into(icon);
        }
    }
}
