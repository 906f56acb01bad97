/*
 * Holds typed references to a camera fragment's views: a camera container, a title row, a delete
 * text, an edit text and a photo album RecyclerView. The concrete subclass passes them by position
 * to the constructor, which sets up ViewDataBinding first and then stores them.
 */
package com.yy.location_camera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cameraFl;

  @NonNull
  public final LinearLayout cameraTitleTv;

  @NonNull
  public final TextView deleteIv;

  @NonNull
  public final AppCompatTextView editTv;

  @NonNull
  public final RecyclerView photoAlbumRv;

  /**
   * Arguments must follow this order, since the subclass supplies each one from a fixed array
   * slot.
   */
  public FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cameraFl, LinearLayout cameraTitleTv, TextView deleteIv,
      AppCompatTextView editTv, ImageView jilutubiao, RecyclerView photoAlbumRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraFl = cameraFl;
    this.cameraTitleTv = cameraTitleTv;
    this.deleteIv = deleteIv;
    this.editTv = editTv;
    this.photoAlbumRv = photoAlbumRv;
  }
}
