/*
 * Declares the views of the camera scan layout for a subclass to fill in. Each view reference is
 * final and set once in the constructor, and the row of image buttons is an included
 * ImageButtonsBinding. mActivity is the one bindable variable: getActivity reads it, and the
 * subclass implements setActivity to store it and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.slider.Slider;
import com.quavobex.readerqrfromimage.scan.CameraScanActivity;
import com.quavobex.readerqrfromimage.scan.ViewFinderOverlay;

@SuppressWarnings({"Nullable"})
public abstract class CameraScanBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final LottieAnimationView aniScanner;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final LottieAnimationView circleTapAnimation;

  @NonNull
  public final ViewFinderOverlay finderOverlay;

  @NonNull
  public final ImageView zoomInImage;

  @NonNull
  public final ImageView zoomOutImage;

  @NonNull
  public final LinearLayout reverseLayout;

  @NonNull
  public final LinearLayout shotLayout;

  @NonNull
  public final LinearLayout widgetLayout;

  @NonNull
  public final ConstraintLayout needCameraLayout;

  // Nested binding for an included layout; the subclass observes it and runs its bindings after
  // its own.
  @NonNull
  public final ImageButtonsBinding imageButtons;

  @NonNull
  public final Slider zoomSlider;

  // Written only through setActivity in the subclass and may be null, in which case the click
  // handling there does nothing.
  @Bindable
  public CameraScanActivity mActivity;

  public CameraScanBinding(Object _bindingComponent, View _root,
      RelativeLayout adContainer, LottieAnimationView aniScanner, PreviewView cameraPreview,
      LottieAnimationView circleTapAnimation, ViewFinderOverlay finderOverlay,
      ImageView zoomInImage, ImageView zoomOutImage, LinearLayout reverseLayout,
      LinearLayout shotLayout, LinearLayout widgetLayout, ConstraintLayout needCameraLayout,
      ImageButtonsBinding imageButtons, Slider zoomSlider) {
    // The 1 reserves one observed slot, which the subclass uses as slot 0 for imageButtons
    // changes.
    super(_bindingComponent, _root, 1);
    this.adContainer = adContainer;
    this.aniScanner = aniScanner;
    this.cameraPreview = cameraPreview;
    this.circleTapAnimation = circleTapAnimation;
    this.finderOverlay = finderOverlay;
    this.zoomInImage = zoomInImage;
    this.zoomOutImage = zoomOutImage;
    this.reverseLayout = reverseLayout;
    this.shotLayout = shotLayout;
    this.widgetLayout = widgetLayout;
    this.needCameraLayout = needCameraLayout;
    this.imageButtons = imageButtons;
    this.zoomSlider = zoomSlider;
  }

  @Nullable
  public CameraScanActivity getActivity() {
    return mActivity;
  }

  // The subclass marks the activity dirty and requests a rebind, so the new value reaches the
  // image buttons on the next bindings pass.
  public abstract void setActivity(@Nullable CameraScanActivity activity);

  public abstract void requestCameraPermission();

}
