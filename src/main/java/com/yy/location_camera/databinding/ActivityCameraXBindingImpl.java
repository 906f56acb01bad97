/*
 * Builds the camera screen binding from an inflated view tree. A static table gives each view id a
 * slot, the base mapBindings fills an array from it, and the constructor casts the slots into the
 * parent's fields. There are no variables or observed fields, so the only state is a dirty flag.
 * Construction sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * object's lock.
 */
package com.yy.location_camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.location_camera.R;

public class ActivityCameraXBindingImpl extends ActivityCameraXBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slot indexes in the bindings array. Slot 0 is left for the root layout, so
        // the ids take 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraPreviewView, 1);
        sViewsWithIds.put(R.id.backIv, 2);
        sViewsWithIds.put(R.id.takePhotoIv, 3);
        sViewsWithIds.put(R.id.camera_change, 4);
        sViewsWithIds.put(R.id.wenzi_haiba, 5);
        sViewsWithIds.put(R.id.shuzhi_haiba, 6);
        sViewsWithIds.put(R.id.tubiao_haiba, 7);
        sViewsWithIds.put(R.id.dongjin, 8);
        sViewsWithIds.put(R.id.beiwei, 9);
        sViewsWithIds.put(R.id.dizhi, 10);
        sViewsWithIds.put(R.id.data, 11);
        sViewsWithIds.put(R.id.tianqi, 12);
        sViewsWithIds.put(R.id.time, 13);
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

    public ActivityCameraXBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the 13 ids from sViewsWithIds plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityCameraXBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects; for example slot 4, keyed by
        // R.id.camera_change, becomes cameraChangeIv. The 0 is the count of observed local fields,
        // so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[9]
            , (ImageView) bindings[4]
            , (PreviewView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single flag bit, since the layout has no variables; hasPendingBindings
                // treats any non-zero value as pending.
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
