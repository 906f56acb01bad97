/*
 * Exposes a FrameLayout as the root view under the ViewBinding contract; getRoot returns whatever
 * the public rootView field holds at the time of the call.
 */
package com.yy.location_camera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPhotoListEmptyBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
