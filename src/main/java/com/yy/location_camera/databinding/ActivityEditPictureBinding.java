/*
 * Holds typed references to a photo editing screen's views: the photo and its container, and text
 * views for coordinates, altitude, temperature, time, address and date stamps. It also holds a
 * text colour radio group, a back icon and a save text. The concrete subclass finds the views and
 * passes them through the constructor. The constructor hands the binding component, root and local
 * field count to ViewDataBinding before storing the views in final fields.
 */
package com.yy.location_camera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditPictureBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView altitudeTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final View bottomShadowView;

  @NonNull
  public final TextView dataStampTv;

  @NonNull
  public final FrameLayout editTitleTv;

  @NonNull
  public final AppCompatTextView latitudeTv;

  @NonNull
  public final AppCompatTextView longitudeTv;

  @NonNull
  public final RelativeLayout photoCl;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final TextView savePhotoTv;

  @NonNull
  public final ImageView suoHaibaPicture;

  @NonNull
  public final AppCompatTextView temperatureTv;

  @NonNull
  public final RadioGroup textColorRg;

  @NonNull
  public final TextView textViewHaiba;

  @NonNull
  public final TextView timeStampTv;

  /**
   * Views are matched by position, not by name. latitudeTv and longitudeTv are both
   * AppCompatTextView, so passing them in swapped order would compile yet bind each field to the
   * other's view.
   */
  public ActivityEditPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, TextView altitudeTv, ImageView backIv, RadioButton blackRb,
      View bottomShadowView, RelativeLayout buttonPicture, TextView dataStampTv,
      FrameLayout editTitleTv, AppCompatTextView latitudeTv, AppCompatTextView longitudeTv,
      RelativeLayout photoCl, ImageView photoIv, TextView savePhotoTv, ImageView suoHaibaPicture,
      AppCompatTextView temperatureTv, RadioGroup textColorRg, TextView textViewHaiba,
      TextView timeStampTv, RadioButton whiteRb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.altitudeTv = altitudeTv;
    this.backIv = backIv;
    this.bottomShadowView = bottomShadowView;
    this.dataStampTv = dataStampTv;
    this.editTitleTv = editTitleTv;
    this.latitudeTv = latitudeTv;
    this.longitudeTv = longitudeTv;
    this.photoCl = photoCl;
    this.photoIv = photoIv;
    this.savePhotoTv = savePhotoTv;
    this.suoHaibaPicture = suoHaibaPicture;
    this.temperatureTv = temperatureTv;
    this.textColorRg = textColorRg;
    this.textViewHaiba = textViewHaiba;
    this.timeStampTv = timeStampTv;
  }
}
