/*
 * Data-binding base class for the VIP screen layout. It keeps final references to the back button,
 * the tip and terms texts, the terms check views, the combo and pay-way lists and the title bar.
 * ActivityVipBindingImpl finds these views in the inflated tree and hands them in. It declares no
 * bindable variables, so callers use it only to reach these views.
 */
package com.miriria.module_vip.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityVipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView checkTipText;

    @NonNull
    public final RecyclerView comboRecycler;

    @NonNull
    public final RecyclerView payWayRecycler;

    @NonNull
    public final TextView openVipText;

    @NonNull
    public final ImageView srcTermsCheck;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final RelativeLayout vipTitleLayout;

    /**
     * The parameters are positional. ActivityVipBindingImpl passes views cast from its bindings
     * array in exactly this order, so reordering them here without changing that call puts views
     * into the wrong fields.
     */
    public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, TextView checkTipText, RecyclerView comboRecycler, ImageView payWayIcon, RecyclerView payWayRecycler, TextView tipText, TextView openVipText, TextView payTypeText, RelativeLayout payTypeLayout, ImageView srcTermsCheck, TextView termsText, CheckBox termsCheckBox, RelativeLayout vipTitleLayout, LinearLayout payButtonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.checkTipText = checkTipText;
        this.comboRecycler = comboRecycler;
        this.payWayRecycler = payWayRecycler;
        this.openVipText = openVipText;
        this.srcTermsCheck = srcTermsCheck;
        this.termsText = termsText;
        this.termsCheckBox = termsCheckBox;
        this.vipTitleLayout = vipTitleLayout;
    }
}
