/*
 * Binds the SMS result layout. mapBindings fills nine slots from the static include and id tables,
 * and the constructor hands them to the base class, links the three includes and creates the click
 * listeners. setFragment and setViewModel mark dirty bits, and onFieldChange marks one when the
 * observed LiveData changes. executeBindings takes and clears those bits, then updates only the
 * views whose masks they hit, so a single LiveData change rewrites the texts but leaves the
 * listeners and icons alone. Clicks reach handleCallback with ids 1 to 3 and read the bound
 * objects at that moment.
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

import com.google.android.material.button.MaterialButton;
import com.quavobex.readerqrfromimage.R;

import app.base.ImageUtils;
import app.data.SmsEntity;
import app.sms.SmsResultFragment;
import app.sms.SmsViewModel;
import callback.ClickCallback;

/**
 * Binds frg_result_sms: the header, the phone number and message rows, and the share, send and
 * copy buttons of the SMS page.
 */
@SuppressWarnings({"unchecked", ""})
public final class SmsResultBinding extends FrgResultSmsBinding implements ClickCallback.ClickHandler {
  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots: the root (0) hosts the header include in slot 5, and the content layout (1)
    // hosts the two row includes in slots 6 and 7.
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

  // Starts with every bit set; the constructor's invalidateAll then replaces it with just 0x8.
  public long mDirtyFlags = -1L;
  @Nullable
  public final ClickCallback firstClickListener;
  @Nullable
  public final ClickCallback secondClickListener;
  @Nullable
  public final ClickCallback thirdClickListener;

  public SmsResultBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent
  ) {
    // mapBindings walks the root view into a nine-element array, placing includes and the ads
    // container by the static tables and the other views by their layout tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SmsResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass parameters, not slot numbers.
    super(bindingComponent, root
        , (RelativeLayout) bindings[8]
        , (MaterialButton) bindings[3]
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[2]
        , (LinearLayout) bindings[1]
        , (TopActionBarBinding) bindings[5]
        , (ImageLabelBinding) bindings[6]
        , (ImageLabelBinding) bindings[7]
        );
    // These views were found by their tags during mapping; the tags are cleared once each view is
    // held in a field.
    this.btnPrimary.setTag(null);
    this.btnSecondary.setTag(null);
    this.btnTertiary.setTag(null);
    this.contentLayout.setTag(null);
    ConstraintLayout _rootView = (ConstraintLayout) bindings[0];
    _rootView.setTag(null);
    // Making each include a contained binding lets its rebind requests go through this binding, so
    // the include's executeBindings runs inside this one's pass.
    setContainedBinding(this.topBar);
    setContainedBinding(this.txtPhoneNumber);
    setContainedBinding(this.txtMessage);
    setRootTag(root);
    // listeners
    firstClickListener = new ClickCallback(this, 1);
    secondClickListener = new ClickCallback(this, 2);
    thirdClickListener = new ClickCallback(this, 3);
    // Runs after the listeners exist, because the full pass it schedules attaches them to the
    // buttons.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Every block in executeBindings tests a mask that contains 0x8.
      mDirtyFlags = 0x8L;
    }
    // The includes are invalidated too, since their icons and subtitles are only set again on this
    // binding's full pass.
    topBar.invalidateAll();
    txtPhoneNumber.invalidateAll();
    txtMessage.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding has any dirty bit or any include does; for example, after
    // setFragment alone mDirtyFlags is 0x2, so this returns true.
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
    if (txtMessage.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 10 selects the fragment variable and 17 the view model; any other id returns false, so the
    // caller learns this layout has no such variable.
    if (10 == variableId) {
      setFragment((SmsResultFragment) variable);
    }
    else if (17 == variableId) {
      setViewModel((SmsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable SmsResultFragment fragment) {
    // The field is stored before the bit is set and the rebind requested, so the pass that follows
    // reads the new fragment.
    this.mFragment = fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable SmsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is passed to every include, and the LiveData registered in executeBindings is
    // observed only while a lifecycle owner is set.
    super.setLifecycleOwner(lifecycleOwner);
    topBar.setLifecycleOwner(lifecycleOwner);
    txtPhoneNumber.setLifecycleOwner(lifecycleOwner);
    txtMessage.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the liveData of mViewModel, registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeDetailItemLiveData(fieldId);
    }
    return false;
  }
  public final boolean onChangeDetailItemLiveData(int fieldId) {
    // A fieldId of 0 means the whole LiveData value changed; only then is bit 0x1 set and true
    // returned so a rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means a change arriving during this pass sets
      // fresh bits for the next one instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SmsResultFragment mainItem = mFragment;
    SmsViewModel detailItem = mViewModel;
    LiveData<SmsEntity> detailItemLiveData = null;
    SmsEntity detailItemLiveDataGetValue = null;
    java.lang.String detailItemLiveDataPhoneNumber = null;
    java.lang.String detailItemLiveDataMessage = null;
    java.lang.String detailItemLiveDataCreateDate = null;
    java.lang.String mainItemFormatName = null;

    if ((dirtyFlags & 0xfL) != 0) {
        if (detailItem != null) {
            // read detailItem.liveData
            detailItemLiveData = detailItem.getLiveData();
        }
        // Runs even when detailItem is null, so a cleared model drops its old observer.
        updateLiveDataRegistration(0, detailItemLiveData);

        if (detailItemLiveData != null) {
            detailItemLiveDataGetValue = detailItemLiveData.getValue();
        }

        // With no current value, the number, message and date stay null, and the views receive
        // null text.
        if (((dirtyFlags & 0xdL) != 0) && (detailItemLiveDataGetValue != null)) {
            detailItemLiveDataPhoneNumber = detailItemLiveDataGetValue.phoneNumber;
            detailItemLiveDataMessage = detailItemLiveDataGetValue.message;
            detailItemLiveDataCreateDate = detailItemLiveDataGetValue.createDate;
        }

        // With no value the format falls back to 0, so with a fragment bound but no view model the
        // header still gets barcodeFormatName(0).
        int detailItemLiveDataFormat = (detailItemLiveDataGetValue != null) ? detailItemLiveDataGetValue.format : 0;

        // The name is built only when a fragment is bound; with no fragment the header's value
        // text is set to null even if data exists.
        if (mainItem != null) {
            mainItemFormatName = ImageUtils.barcodeFormatName(detailItemLiveDataFormat);
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // btnTertiary shares (1), btnPrimary sends (2) and btnSecondary copies (3). These and the
      // fixed resources are set only on a full pass.
      this.btnTertiary.setOnClickListener(firstClickListener);
      this.btnPrimary.setOnClickListener(secondClickListener);
      this.btnSecondary.setOnClickListener(thirdClickListener);
      this.topBar.setIconResource(R.drawable.ic_sms);
      this.topBar.setTextResource(R.string.result_sms);
      this.txtPhoneNumber.setIconRes(R.drawable.ic_baseline_phone_24);
      this.txtPhoneNumber.setSubtitleRes(R.string.text_sms_phone);
      this.txtMessage.setIconRes(R.drawable.ic_baseline_message_24);
      this.txtMessage.setSubtitleRes(R.string.text_sms_message);
    }
    // 0xa is the fragment bit or the full pass: setFragment sets 0x2, and 0x2 & 0xa is nonzero, so
    // the rows get the new model, while 0x2 & 0xd is 0 and the titles are left as they were.
    if ((dirtyFlags & 0xaL) != 0) {

      this.txtPhoneNumber.setModel(mainItem);
      this.txtMessage.setModel(mainItem);
    }
    // 0xd covers the LiveData, the view model and the full pass; a LiveData change sets 0x1, so
    // the number, message and date are rewritten but the rows' models are not.
    if ((dirtyFlags & 0xdL) != 0) {

      this.txtPhoneNumber.setTitle(detailItemLiveDataPhoneNumber);
      this.txtMessage.setTitle(detailItemLiveDataMessage);
      this.topBar.setLabelText(detailItemLiveDataCreateDate);
    }
    // The format name depends on both the fragment and the data, so any of the four bits refreshes
    // it.
    if ((dirtyFlags & 0xfL) != 0) {

      this.topBar.setValueText(mainItemFormatName);
    }
    // Runs each include's own pending bindings now, after this pass has called their setters.
    executeBindingsOn(topBar);
    executeBindingsOn(txtPhoneNumber);
    executeBindingsOn(txtMessage);
  }
  // Listener Stub Implementations
  @Override
  public final void handleCallback(int sourceId) {
    // Each case reads the bound fields at click time and does nothing if any link is null.
    switch(sourceId) {
      case 1: {
        final SmsResultFragment mainItem = mFragment;
        if (mainItem != null) {
          mainItem.shareViewAsImage(R.id.lnTextResult);
        }
        break;
      }
      case 2: {
        final SmsResultFragment mainItem = mFragment;
        final SmsViewModel detailItem = mViewModel;
        if ((mainItem != null) && (detailItem != null)) {
          // The message is read at click time; if the LiveData holds no value yet, the click does
          // nothing.
          SmsEntity value = detailItem.getLiveData().getValue();
          if (value != null) {
            mainItem.sendSms(value);
          }
        }
        break;
      }
      case 3: {
        final SmsResultFragment mainItem = mFragment;
        if (mainItem != null) {
          mainItem.onBindingReady();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): detailItem.liveData
      flag 1 (0x2L): mainItem
      flag 2 (0x4L): detailItem
      flag 3 (0x8L): BuildVersionInt::1
    flag mapping end*/
}
