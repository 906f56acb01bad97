/*
 * Builds the photo editing screen binding from an inflated view tree. A static table assigns each
 * of 19 view ids a slot, mapBindings fills an array with those views, and the constructor casts
 * every slot to the type its parent field takes. There are no variables or observed fields, so the
 * whole lifecycle is a dirty flag guarded by the object's lock. The flag is set at construction,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package com.yy.location_camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.location_camera.R;

public class ActivityEditPictureBindingImpl extends ActivityEditPictureBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots in this table run from 1 to 19. Index 0 is taken by the root layout, which has no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoCl, 1);
        sViewsWithIds.put(R.id.photoIv, 2);
        sViewsWithIds.put(R.id.bottomShadowView, 3);
        sViewsWithIds.put(R.id.longitudeTv, 4);
        sViewsWithIds.put(R.id.latitudeTv, 5);
        sViewsWithIds.put(R.id.textView_haiba, 6);
        sViewsWithIds.put(R.id.suo_haiba_picture, 7);
        sViewsWithIds.put(R.id.altitudeTv, 8);
        sViewsWithIds.put(R.id.temperatureTv, 9);
        sViewsWithIds.put(R.id.timeStampTv, 10);
        sViewsWithIds.put(R.id.addressTv, 11);
        sViewsWithIds.put(R.id.dataStampTv, 12);
        sViewsWithIds.put(R.id.editTitleTv, 13);
        sViewsWithIds.put(R.id.backIv, 14);
        sViewsWithIds.put(R.id.button_picture, 15);
        sViewsWithIds.put(R.id.textColorRg, 16);
        sViewsWithIds.put(R.id.blackRb, 17);
        sViewsWithIds.put(R.id.whiteRb, 18);
        sViewsWithIds.put(R.id.savePhotoTv, 19);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityEditPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the 19 tagged ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityEditPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here follows the parent's parameter list, not the id table: slot 11
        // (addressTv) goes first and slot 19 (savePhotoTv) near the end. The leading 0 means no
        // local fields are observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (ImageView) bindings[14]
            , (RadioButton) bindings[17]
            , (View) bindings[3]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[13]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[19]
            , (ImageView) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (RadioGroup) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (RadioButton) bindings[18]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared and then replaced by setRootTag, which ties this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Locking here pairs with the writes in invalidateAll and executeBindings, so a check made
        // on another thread sees the latest flag value.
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
            return variableSet;
    }

    

    @Override
    public void executeBindings() {
        // Nothing is bound from data, so finishing a rebind only means marking it done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
