/*
 * Exposes a LinearLayout as the root view under the ViewBinding contract; getRoot returns whatever
 * the public rootView field holds at the time of the call.
 */
package com.yy.location_camera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RvvItemPhotoAlbumBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
