/*
 * Data-binding base class for the open-VIP dialog layout. It exposes the dialog's list, tip, terms
 * and button views as final fields and holds one bindable variable, an OpenVipDlg.OnClickHandler.
 * DialogOpenVipBindingImpl supplies the views and implements setVipItem, which stores the handler
 * and schedules a pass that attaches it as the click listener of several views.
 */
package com.miriria.module_vip.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miriria.module_vip.dialog.OpenVipDlg;

public abstract class DialogOpenVipBinding extends ViewDataBinding {
    @NonNull
    public final TextView checkTipText;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView comboRecycler;

    @NonNull
    public final ImageView payWayIcon;

    @NonNull
    public final RecyclerView payWayRecycler;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView payTypeText;

    @NonNull
    public final RelativeLayout payButton;

    @NonNull
    public final ImageView srcTermsCheck;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final CheckBox termsCheckBox;

    /**
     * This field is written only through setVipItem. A binding pass in the subclass reads it to
     * choose the click listener for the back button, the confirm text and the pay button.
     */
    @Bindable
    public OpenVipDlg.OnClickHandler vipItem;

    /**
     * The parameters are positional and must follow the order of the casts in
     * DialogOpenVipBindingImpl's constructor. Several of the views passed in are used only by that
     * call and are not stored here.
     */
    public DialogOpenVipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView checkTipText, ImageView backButton, ImageView logo, RecyclerView comboRecycler, ImageView payWayIcon, RecyclerView payWayRecycler, TextView tipText, TextView confirmText, TextView payTypeText, RelativeLayout payButton, ImageView srcTermsCheck, TextView termsText, CheckBox termsCheckBox, ImageView textVip, LinearLayout waibuButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkTipText = checkTipText;
        this.backButton = backButton;
        this.comboRecycler = comboRecycler;
        this.payWayIcon = payWayIcon;
        this.payWayRecycler = payWayRecycler;
        this.tipText = tipText;
        this.confirmText = confirmText;
        this.payTypeText = payTypeText;
        this.payButton = payButton;
        this.srcTermsCheck = srcTermsCheck;
        this.termsText = termsText;
        this.termsCheckBox = termsCheckBox;
    }

    /**
     * Implementations store the handler, mark it dirty and request a rebind. A null handler
     * removes the click listeners on the next pass.
     */
    public abstract void setVipItem(@Nullable OpenVipDlg.OnClickHandler vipItem);
}
