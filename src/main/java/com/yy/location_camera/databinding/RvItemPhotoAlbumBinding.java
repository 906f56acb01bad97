/*
 * Exposes a RelativeLayout as the root view under the ViewBinding contract; getRoot returns
 * whatever the public rootView field holds at the time of the call.
 */
package com.yy.location_camera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RvItemPhotoAlbumBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
