/*
 * Binding for the phone result screen. It maps a 9-slot view array into the superclass views plus
 * the included top bar and label row, then keeps them in step with two variables: the
 * PhoneCardFragment and the PhoneViewModel whose phoneData LiveData supplies the shown
 * PhoneEntity. Setters, LiveData changes and top bar changes set bits in mDirtyFlags under
 * synchronized(this). executeBindings takes and clears them, uses bit masks to refresh only the
 * affected views, then runs both child bindings. The three buttons route through ClickCallback ids
 * to handleCallback, which shares, dials or copies through the fragment using the current phone
 * value.
 */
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
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.quavobex.readerqrfromimage.R;

import app.base.BaseBindingFragment;
import app.base.ImageUtils;
import callback.ClickCallback;
import app.data.PhoneEntity;
import app.phone.PhoneCardFragment;
import app.phone.PhoneViewModel;

@SuppressWarnings({"unchecked", ""})
public final class PhoneResultBinding extends FrgResultPhoneBinding implements ClickCallback.ClickHandler {
  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1's view includes the top bar layout in slot 6 and slot 2's view includes the label row
    // in slot 7; only adsContainer is found by id, in slot 8.
    sIncludes = new IncludedLayouts(9);
    sIncludes.setIncludes(1
        , new String[] {"top_action_bar_frg_result"}
        , new int[] {6}
        , new int[] {R.layout.top_action_bar_frg_result});
    sIncludes.setIncludes(2
        , new String[] {"lyt_textview_label_cmm"}
        , new int[] {7}
        , new int[] {R.layout.lyt_textview_label_cmm});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adsContainer, 8);
  }

  public long mDirtyFlags = -1L;
  @Nullable
  public final ImageLabelBinding txtPhoneNumber;
  // The three callbacks carry source ids 1, 2 and 3 into handleCallback.
  @Nullable
  public final ClickCallback firstClickListener;
  @Nullable
  public final ClickCallback secondClickListener;
  @Nullable
  public final ClickCallback thirdClickListener;

  public PhoneResultBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent
  ) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PhoneResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass parameters, not slot numbers. Slot 6, from
    // top_action_bar_frg_result, becomes topBar, and slot 7, from lyt_textview_label_cmm,
    // becomes txtPhoneNumber below.
    super(bindingComponent, root
        , (RelativeLayout) bindings[8]
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[3]
        , (LinearLayout) bindings[2]
        , (TopActionBarBinding) bindings[6]
        );
    this.btnPrimary.setTag(null);
    this.btnSecondary.setTag(null);
    this.btnTertiary.setTag(null);
    this.contentLayout.setTag(null);
    ConstraintLayout _rootView = (ConstraintLayout) bindings[0];
    _rootView.setTag(null);
    // The collapsing toolbar in slot 1 is only untagged and kept in a local.
    CollapsingToolbarLayout copyBar = (CollapsingToolbarLayout) bindings[1];
    copyBar.setTag(null);
    this.txtPhoneNumber = (ImageLabelBinding) bindings[7];
    setContainedBinding(this.txtPhoneNumber);
    setContainedBinding(this.topBar);
    setRootTag(root);
    // listeners
    firstClickListener = new ClickCallback(this, 1);
    secondClickListener = new ClickCallback(this, 2);
    thirdClickListener = new ClickCallback(this, 3);
    // This must stay last, because it touches txtPhoneNumber, which is only assigned above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-pass bit; every mask in executeBindings includes it, so this one value
      // reruns every block.
      mDirtyFlags = 0x10L;
    }
    topBar.invalidateAll();
    txtPhoneNumber.invalidateAll();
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
    if (txtPhoneNumber.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 10 and 17 match the ids the setters pass to notifyPropertyChanged.
    if (10 == variableId) {
      setFragment((PhoneCardFragment) variable);
    }
    else if (17 == variableId) {
      setViewModel((PhoneViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable PhoneCardFragment fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      // 0x4 alone reruns setModel and the format name text, but not the title or the date.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PhoneViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x8 marks the view model changed, so executeBindings re-registers its phoneData before
      // reading it.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // An owner is needed for the phoneData LiveData registration to deliver changes, and the
    // children get the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    topBar.setLifecycleOwner(lifecycleOwner);
    txtPhoneNumber.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is topBar. Slot 1 is the phoneData LiveData registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeTopBar((TopActionBarBinding) object, fieldId);
      case 1 :
        MutableLiveData<PhoneEntity> secondaryItemPhoneData = (MutableLiveData<PhoneEntity>) object;
        return onChangeSecondaryItemPhoneData(fieldId);
    }
    return false;
  }
  private boolean onChangeTopBar(TopActionBarBinding TopBar, int fieldId) {
    // Only fieldId 0 counts; it sets 0x1, which matches no mask in executeBindings, so only
    // executeBindingsOn(topBar) then does work.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSecondaryItemPhoneData(int fieldId) {
    // Only fieldId 0 counts; a new phoneData value sets 0x2, which selects the title, date and
    // format name blocks but leaves setModel and the fixed resources alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    PhoneCardFragment primaryItem = mFragment;
    PhoneViewModel secondaryItem = mViewModel;
    java.lang.String secondaryItemPhoneDataPhoneNumber = null;
    java.lang.String primaryItemShowCodeFormatFormatNameSecondaryItemPhoneDataFormat = null;
    LiveData<PhoneEntity> secondaryItemPhoneData = null;
    java.lang.String secondaryItemPhoneDataCreateDate = null;
    PhoneEntity secondaryItemPhoneDataGetValue = null;

    // 0x1e is every bit except topBar's, since a new view model, a new value or a new fragment can
    // each change the values read below.
    if ((dirtyFlags & 0x1eL) != 0) {
        if (secondaryItem != null) {
            // read secondaryItem.phoneData
            secondaryItemPhoneData = secondaryItem.phoneData;
        }
        // Re-registering on each of these passes follows a replaced view model to its phoneData,
        // and passing null when there is no view model drops the old registration.
        updateLiveDataRegistration(1, secondaryItemPhoneData);


        if (secondaryItemPhoneData != null) {
            // read secondaryItem.phoneData.getValue()
            secondaryItemPhoneDataGetValue = secondaryItemPhoneData.getValue();
        }

        // The number and date are skipped on a fragment-only pass (0x4), because the 0x1a block
        // that uses them will not run.
        if (((dirtyFlags & 0x1aL) != 0) && (secondaryItemPhoneDataGetValue != null)) {
            // read secondaryItem.phoneData.getValue().phoneNumber
            secondaryItemPhoneDataPhoneNumber = secondaryItemPhoneDataGetValue.phoneNumber;
            // read secondaryItem.phoneData.getValue().createDate
            secondaryItemPhoneDataCreateDate = secondaryItemPhoneDataGetValue.createDate;
        }


        // With no value the format is 0, and the name is computed only when a fragment is bound;
        // otherwise the value text is set to null.
        int secondaryItemPhoneDataFormat = (secondaryItemPhoneDataGetValue != null) ? secondaryItemPhoneDataGetValue.format : 0;

        if (primaryItem != null) {
            // read ImageUtils.barcodeFormatName(secondaryItem.phoneData.getValue().format)
            primaryItemShowCodeFormatFormatNameSecondaryItemPhoneDataFormat = ImageUtils.barcodeFormatName(secondaryItemPhoneDataFormat);
        }

    }
    if ((dirtyFlags & 0x10L) != 0) {

      // Buttons and callback ids cross over: btnPrimary dials (2), btnSecondary copies (3) and
      // btnTertiary calls shareViewAsImage (1). These and the fixed resources are set only on a
      // full pass.
      this.btnPrimary.setOnClickListener(secondClickListener);
      this.btnSecondary.setOnClickListener(thirdClickListener);
      this.btnTertiary.setOnClickListener(firstClickListener);
      this.txtPhoneNumber.setIconRes(R.drawable.ic_baseline_phone_24);
      this.txtPhoneNumber.setSubtitleRes(R.string.text_sms_phone);
      this.topBar.setIconResource(R.drawable.ic_phone);
      this.topBar.setTextResource(R.string.result_phone);
    }
    // 0x14 means a new fragment or a full pass, and either hands the fragment to the label row as
    // its model.
    if ((dirtyFlags & 0x14L) != 0) {

      this.txtPhoneNumber.setModel(primaryItem);
    }
    // Worked case: a LiveData update gives flags 0x2; 0x2 & 0x1a is 2, so title and date refresh,
    // while 0x2 & 0x14 and 0x2 & 0x10 are both 0.
    if ((dirtyFlags & 0x1aL) != 0) {

      this.txtPhoneNumber.setTitle(secondaryItemPhoneDataPhoneNumber);
      this.topBar.setLabelText(secondaryItemPhoneDataCreateDate);
    }
    if ((dirtyFlags & 0x1eL) != 0) {

      this.topBar.setValueText(primaryItemShowCodeFormatFormatNameSecondaryItemPhoneDataFormat);
    }
    // Child passes run after the setters above so the new values reach their views in this same
    // pass.
    executeBindingsOn(topBar);
    executeBindingsOn(txtPhoneNumber);
  }
  // Listener Stub Implementations
  @Override
  public final void handleCallback(int sourceId) {
    switch(sourceId) {
      // Case 1 needs only a fragment; cases 2 and 3 also need a view model, its phoneData and a
      // non-null value, and otherwise do nothing.
      case 1: {
        final BaseBindingFragment HandleItemPrimaryItem = mFragment;

        boolean handlePrimaryItemNull = (HandleItemPrimaryItem) != (null);
        if (handlePrimaryItemNull) {
          HandleItemPrimaryItem.shareViewAsImage(R.id.lnTextResult);
        }
        break;
      }
      case 2: {
        final BaseBindingFragment HandleItemPrimaryItem = mFragment;
        final PhoneViewModel handleItemSecondaryItem = mViewModel;

        boolean handlePrimaryItemNullHandleItemSecondaryItemNull = ((HandleItemPrimaryItem) != (null)) && ((handleItemSecondaryItem) != (null));
        if (handlePrimaryItemNullHandleItemSecondaryItemNull) {



          LiveData<PhoneEntity> handleItemSecondaryItemPhoneData = handleItemSecondaryItem.phoneData;

          boolean handleItemSecondaryItemPhoneDataNull = (handleItemSecondaryItemPhoneData) != (null);
          if (handleItemSecondaryItemPhoneDataNull) {


            // The value is read at click time, so it reflects the latest phoneData rather than
            // what was last bound.
            PhoneEntity handleItemSecondaryItemPhoneDataGetValue = handleItemSecondaryItemPhoneData.getValue();

            boolean handleItemSecondaryItemPhoneDataGetValueNull = (handleItemSecondaryItemPhoneDataGetValue) != (null);
            if (handleItemSecondaryItemPhoneDataGetValueNull) {




              HandleItemPrimaryItem.dialPhone(handleItemSecondaryItemPhoneDataGetValue.phoneNumber);
            }
          }
        }
        break;
      }
      case 3: {
        final BaseBindingFragment HandleItemPrimaryItem = mFragment;
        final PhoneViewModel handleItemSecondaryItem = mViewModel;

        boolean handlePrimaryItemNullHandleItemSecondaryItemNull = ((HandleItemPrimaryItem) != (null)) && ((handleItemSecondaryItem) != (null));
        if (handlePrimaryItemNullHandleItemSecondaryItemNull) {



          LiveData<PhoneEntity> handleItemSecondaryItemPhoneData = handleItemSecondaryItem.phoneData;

          boolean handleItemSecondaryItemPhoneDataNull = (handleItemSecondaryItemPhoneData) != (null);
          if (handleItemSecondaryItemPhoneDataNull) {


            PhoneEntity handleItemSecondaryItemPhoneDataGetValue = handleItemSecondaryItemPhoneData.getValue();

            boolean handleItemSecondaryItemPhoneDataGetValueNull = (handleItemSecondaryItemPhoneDataGetValue) != (null);
            if (handleItemSecondaryItemPhoneDataGetValueNull) {




              HandleItemPrimaryItem.copyText(handleItemSecondaryItemPhoneDataGetValue.phoneNumber);
            }
          }
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): topBar
      flag 1 (0x2L): secondaryItem.phoneData
      flag 2 (0x4L): primaryItem
      flag 3 (0x8L): secondaryItem
      flag 4 (0x10L): BuildVersionInt::1
    flag mapping end*/
}
