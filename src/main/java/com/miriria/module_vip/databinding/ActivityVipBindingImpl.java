/*
 * Concrete binding for the VIP screen. Its static table maps layout ids to slots in a view array
 * that mapBindings fills from the inflated root. The constructor casts those slots into the base
 * class fields and takes slot 0 as the root FrameLayout. The layout has no variables or
 * expressions, so a binding pass only clears the dirty flag.
 */
package com.miriria.module_vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miriria.module_vip.R;

public class ActivityVipBindingImpl extends ActivityVipBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives the bindings slot that mapBindings fills with the view of that id. For
        // example, R.id.backTv goes into slot 2, which the constructor casts to the ImageView
        // backButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vipTitleRl, 1);
        sViewsWithIds.put(R.id.backTv, 2);
        sViewsWithIds.put(R.id.mComboRv, 3);
        sViewsWithIds.put(R.id.pay_type_ll, 4);
        sViewsWithIds.put(R.id.mPayWayIv, 5);
        sViewsWithIds.put(R.id.pay_type, 6);
        sViewsWithIds.put(R.id.checkTipTv, 7);
        sViewsWithIds.put(R.id.src_termsCheck, 8);
        sViewsWithIds.put(R.id.termsCheck, 9);
        sViewsWithIds.put(R.id.terms, 10);
        sViewsWithIds.put(R.id.mPayWayRv, 11);
        sViewsWithIds.put(R.id.waibu_button_kaitonghuiyuan1, 12);
        sViewsWithIds.put(R.id.openVipTv, 13);
        sViewsWithIds.put(R.id.mTipTv, 14);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: slot 0 holds the root and slots 1 to 14 hold the ids in the
        // table, so a new id needs both a new entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices here must match the table in the static block. A view put in a different
     * slot would be cast to the wrong widget type.
     */
    public ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag leaves it without the binding tag the layout gave it. setRootTag
        // then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, and it narrows
        // the flags to the single bit 0x1 before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout has no variables, so nothing is stored. The method still reports true for
        // every id it is given.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags, so hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
