/*
 * Concrete binding for the open-VIP dialog. mapBindings fills a view array from the root, and the
 * constructor casts it into the base fields. One bindable handler, vipItem, is tracked with dirty
 * bit 0x1, while bit 0x2 means everything is stale. executeBindings turns the handler into a
 * single reusable VipItemClickListener and attaches it to three views. It must run after
 * setVipItem for clicks to reach the handler.
 */
package com.miriria.module_vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import com.miriria.module_vip.R;
import com.miriria.module_vip.dialog.OpenVipDlg;

public class DialogOpenVipBindingImpl extends DialogOpenVipBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are listed here. backButton (slot 2), confirmText
        // (3) and payButton (1) carry binding tags in the layout, and mapBindings places them by
        // those tags, which is why their tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_vip, 4);
        sViewsWithIds.put(R.id.text_vip, 5);
        sViewsWithIds.put(R.id.checkTipTv, 6);
        sViewsWithIds.put(R.id.src_termsCheck, 7);
        sViewsWithIds.put(R.id.termsCheck, 8);
        sViewsWithIds.put(R.id.terms, 9);
        sViewsWithIds.put(R.id.mComboRv, 10);
        sViewsWithIds.put(R.id.mPayWayIv, 11);
        sViewsWithIds.put(R.id.pay_type, 12);
        sViewsWithIds.put(R.id.mPayWayRv, 13);
        sViewsWithIds.put(R.id.mTipTv, 14);
        sViewsWithIds.put(R.id.waibu_button_kaitonghuiyuan, 15);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    public VipItemClickListener mVipItemClickListener;

    public DialogOpenVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root in slot 0, the tagged views in slots 1 to 3, and the table's ids in
        // slots 4 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public DialogOpenVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            );
        // The binding tags were needed only to locate these views. Clearing them leaves the views
        // untagged after mapping.
        this.backButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmText.setTag(null);
        this.payButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks every binding as stale. Together with the vipItem bit 0x1 it forms the
                // 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than BR.vipItem are rejected with false, so generic callers can tell that the
        // variable does not belong to this layout.
        if (BR.vipItem == variableId) {
            setVipItem((OpenVipDlg.OnClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipItem(@Nullable OpenVipDlg.OnClickHandler vipItem) {
        this.vipItem = vipItem;
        synchronized(this) {
            // Bit 0x1 records that the handler changed. For example, setting a handler on a fresh
            // binding leaves 0x2|0x1 = 0x3 for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vipItem);
        // requestRebind schedules the pass rather than running it, so several setter calls in a
        // row result in one executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a setVipItem call during the pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpenVipDlg.OnClickHandler vipItemJavaLangObjectNull = null;
        DialogOpenVipBindingImpl.VipItemClickListener vipItemExecuteModuleVipDialogOpenVipDlgOnClickHandler = null;

        vipItemJavaLangObjectNull = vipItem;
        if ((dirtyFlags & 0x3L) != 0) {
                if (vipItemJavaLangObjectNull != null) {
                    // A single listener object is created lazily and reused, with the new handler
                    // put into it. Its setVipItem returns null for a null handler, which leaves
                    // the local listener null.
                    vipItemExecuteModuleVipDialogOpenVipDlgOnClickHandler = (((mVipItemClickListener == null) ? (mVipItemClickListener = new DialogOpenVipBindingImpl.VipItemClickListener()) : mVipItemClickListener).setVipItem(vipItemJavaLangObjectNull));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener, or null, goes to all three views. A null handler therefore
            // removes click handling from the back button, confirm text and pay button together.
            this.backButton.setOnClickListener(vipItemExecuteModuleVipDialogOpenVipDlgOnClickHandler);
            this.confirmText.setOnClickListener(vipItemExecuteModuleVipDialogOpenVipDlgOnClickHandler);
            this.payButton.setOnClickListener(vipItemExecuteModuleVipDialogOpenVipDlgOnClickHandler);
        }
    }
    // Listener Stub Implementations
    public static class VipItemClickListener implements android.view.View.OnClickListener{
        public OpenVipDlg.OnClickHandler vipItem;

        @Override
        public void onClick(android.view.View arg0) {
            // A click on any of the three views passes the clicked view to the handler, which can
            // tell the views apart by it.
            this.vipItem.onClick(arg0); 
        }

        // Returns null when no handler is given, so the views get no listener.
        public VipItemClickListener setVipItem(OpenVipDlg.OnClickHandler vipItem) {
            this.vipItem = vipItem;
            return this.vipItem == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
