package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.quavobex.readerqrfromimage.R;

import adapter.UiHelper;
import app.base.ImageUtils;
import app.data.GeoPointEntity;
import app.location.LocationCardFragment;
import app.location.LocationViewModel;
import callback.ClickCallback;

/**
 * Binds frg_result_location: the fragment's location in the top bar and the latitude and longitude
 * rows, and its copy, map and share buttons.
 */
@SuppressWarnings({"unchecked", ""})
public final class LocationResultBinding extends FrgResultLocationBinding implements ClickCallback.ClickHandler {
  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots. The root (slot 0) hosts the top bar include in slot 5, and the content layout
    // (slot 1) hosts the latitude and longitude includes in slots 6 and 7.
    sIncludes = new IncludedLayouts(9);
    sIncludes.setIncludes(0
        , new String[] {"top_action_bar_frg_result"}
        , new int[] {5}
        , new int[] {R.layout.top_action_bar_frg_result});
    sIncludes.setIncludes(1
        , new String[] {"lyt_textview_label_cmm", "lyt_textview_label_cmm"}
        , new int[] {6, 7}
        , new int[] {R.layout.lyt_textview_label_cmm, R.layout.lyt_textview_label_cmm});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adsContainer, 8);
  }

  // Every bit is set until the constructor's invalidateAll replaces them with 0x20.
  public long mDirtyFlags = -1L;
  @Nullable
  public final ClickCallback firstClickListener;
  @Nullable
  public final ClickCallback secondClickListener;
  @Nullable
  public final ClickCallback thirdClickListener;

  public LocationResultBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LocationResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass parameters: firstButton copies (slot 4), secondButton
    // opens the map (slot 3) and thirdButton shares (slot 2).
    super(bindingComponent, root
        , (RelativeLayout) bindings[8]
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[3]
        , (MaterialButton) bindings[2]
        , (LinearLayout) bindings[1]
        , (TopActionBarBinding) bindings[5]
        , (ImageLabelBinding) bindings[6]
        , (ImageLabelBinding) bindings[7]
        );
    // Clears the tags that mapBindings used to find these views.
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.contentLayout.setTag(null);
    ConstraintLayout _rootView = (ConstraintLayout) bindings[0];
    _rootView.setTag(null);
    setContainedBinding(this.topBar);
    setContainedBinding(this.txtLatitude);
    setContainedBinding(this.txtLongitude);
    setRootTag(root);
    // listeners
    firstClickListener = new ClickCallback(this, 1);
    secondClickListener = new ClickCallback(this, 2);
    thirdClickListener = new ClickCallback(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is in every mask tested in executeBindings, so the next pass rebinds everything.
      mDirtyFlags = 0x20L;
    }
    topBar.invalidateAll();
    txtLatitude.invalidateAll();
    txtLongitude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (topBar.hasPendingBindings()) {
      return true;
    }
    if (txtLatitude.hasPendingBindings()) {
      return true;
    }
    if (txtLongitude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setFragment((LocationCardFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable LocationCardFragment fragment) {
    this.fragment = fragment;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    topBar.setLifecycleOwner(lifecycleOwner);
    txtLatitude.setLifecycleOwner(lifecycleOwner);
    txtLongitude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 2 are the includes; slot 3 is the locationData LiveData registered in
    // executeBindings. Local field n sets flag 1 << n.
    if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 3) {
      synchronized(this) {
          mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LocationCardFragment fragment = this.fragment;
    LocationViewModel resultDataViewModel = null;
    LiveData<GeoPointEntity> resultDataViewModelLocationData = null;
    GeoPointEntity resultDataViewModelLocationDataGetValue = null;
    java.lang.String latitude = null;
    java.lang.String longitude = null;
    java.lang.String createDate = null;
    java.lang.String formatName = null;

    if ((dirtyFlags & 0x38L) != 0) {
        if (fragment != null) {
            // read fragment.viewModel
            resultDataViewModel = fragment.getViewModel();
        }
        if (resultDataViewModel != null) {
            // read fragment.viewModel.locationData
            resultDataViewModelLocationData = resultDataViewModel.locationData;
        }
        // Runs even when it is null, so a cleared fragment drops its old LiveData observer.
        updateLiveDataRegistration(3, resultDataViewModelLocationData);

        if (resultDataViewModelLocationData != null) {
            resultDataViewModelLocationDataGetValue = resultDataViewModelLocationData.getValue();
        }
        // With no current value every text stays null.
        if (resultDataViewModelLocationDataGetValue != null) {
            latitude = String.valueOf(resultDataViewModelLocationDataGetValue.latitude);
            longitude = String.valueOf(resultDataViewModelLocationDataGetValue.longitude);
            createDate = resultDataViewModelLocationDataGetValue.createDate;
            formatName = ImageUtils.barcodeFormatName(resultDataViewModelLocationDataGetValue.format);
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Buttons and fixed resources are set only on a full pass.
      this.firstButton.setOnClickListener(firstClickListener);
      this.secondButton.setOnClickListener(secondClickListener);
      this.thirdButton.setOnClickListener(thirdClickListener);
      this.topBar.setIconResource(R.drawable.ic_location);
      this.topBar.setTextResource(R.string.result_location);
      this.txtLatitude.setIconRes(R.drawable.ic_baseline_location_on_24);
      this.txtLatitude.setSubtitleRes(R.string.text_latitude);
      this.txtLongitude.setIconRes(R.drawable.ic_baseline_location_on_24);
      this.txtLongitude.setSubtitleRes(R.string.text_longitude);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.txtLatitude.setModel(fragment);
      this.txtLongitude.setModel(fragment);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      this.txtLatitude.setTitle(latitude);
      this.txtLongitude.setTitle(longitude);
      this.topBar.setLabelText(createDate);
      this.topBar.setValueText(formatName);
    }
    // The includes apply their own pending bindings after this pass has pushed values into them.
    executeBindingsOn(topBar);
    executeBindingsOn(txtLatitude);
    executeBindingsOn(txtLongitude);
  }
  // Listener Stub Implementations
  @Override
  public final void handleCallback(int sourceId) {
    // Each case reads the bound fields at click time and does nothing if any link is null.
    LocationCardFragment fragment = this.fragment;
    if (fragment == null) {
      return;
    }
    switch(sourceId) {
      case 1: {
        fragment.onBindingReady();
        break;
      }
      case 2: {
        GeoPointEntity point = fragment.getViewModel().locationData.getValue();
        if (point != null) {
          // The query repeats the coordinates, so the map drops a pin on the point.
          UiHelper.openMap(fragment, point.latitude + "," + point.longitude, point.latitude, point.longitude);
        }
        break;
      }
      case 3: {
        fragment.shareViewAsImage(R.id.lnTextResult);
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): topBar
      flag 1 (0x2L): txtLatitude
      flag 2 (0x4L): txtLongitude
      flag 3 (0x8L): fragment.viewModel.locationData
      flag 4 (0x10L): fragment
      flag 5 (0x20L): BuildVersionInt::1
    flag mapping end*/
}
