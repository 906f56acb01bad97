/*
 * Holds typed references to a camera screen's views: a PreviewView, several image views and a set
 * of text views, each kept in a final field that the constructor fills once. A concrete subclass
 * finds the views and passes them in. The base ViewDataBinding receives the binding component,
 * root view and local field count before any field is stored.
 */
package com.yy.location_camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCameraXBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView beiweiTv;

  @NonNull
  public final ImageView cameraChangeIv;

  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final TextView dizhiTv;

  @NonNull
  public final TextView dongjinTv;

  @NonNull
  public final TextView shuzhiHaibaTv;

  @NonNull
  public final ImageView takePhotoIv;

  @NonNull
  public final TextView tianqiTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView tubiaoHaibaIv;

  /**
   * Arguments are matched by position, not by name. Several share a type, so a swapped pair would
   * still compile but bind each field to the other's view.
   */
  public ActivityCameraXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView beiweiTv, ImageView cameraChangeIv,
      PreviewView cameraPreviewView, TextView dataTv, TextView dizhiTv, TextView dongjinTv,
      TextView shuzhiHaibaTv, ImageView takePhotoIv, TextView tianqiTv, TextView timeTv,
      ImageView tubiaoHaibaIv, TextView wenziHaibaTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.beiweiTv = beiweiTv;
    this.cameraChangeIv = cameraChangeIv;
    this.cameraPreviewView = cameraPreviewView;
    this.dataTv = dataTv;
    this.dizhiTv = dizhiTv;
    this.dongjinTv = dongjinTv;
    this.shuzhiHaibaTv = shuzhiHaibaTv;
    this.takePhotoIv = takePhotoIv;
    this.tianqiTv = tianqiTv;
    this.timeTv = timeTv;
    this.tubiaoHaibaIv = tubiaoHaibaIv;
  }
}
