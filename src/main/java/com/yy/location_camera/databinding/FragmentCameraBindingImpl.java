/*
 * Builds the camera fragment binding from an inflated view tree. mapBindings uses the static id
 * table to collect six tagged views plus the root into an array, and the constructor casts each
 * slot into the parent's fields. There are no variables, so the binding's only state is the dirty
 * flag. Construction sets it through invalidateAll and executeBindings clears it.
 */
package com.yy.location_camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.location_camera.R;

public class FragmentCameraBindingImpl extends FragmentCameraBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot index mapBindings writes that view into; 0 is reserved for the
        // root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraTitleTv, 1);
        sViewsWithIds.put(R.id.cameraFl, 2);
        sViewsWithIds.put(R.id.jilutubiao, 3);
        sViewsWithIds.put(R.id.deleteIv, 4);
        sViewsWithIds.put(R.id.editTv, 5);
        sViewsWithIds.put(R.id.photoAlbumRv, 6);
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

    public FragmentCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: six ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 2 (R.id.cameraFl) becomes cameraFl and slot 6 becomes photoAlbumRv. A
        // cast fails at construction if the layout's view type differs.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding pending, then asks the base class to schedule a rebind, which
                // ends with executeBindings resetting the flag to 0.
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
            return variableSet;
    }

    

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
