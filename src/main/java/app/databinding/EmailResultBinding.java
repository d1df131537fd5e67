/*
 * Binds the email result screen. The fragment and view model given to setFragment and
 * setViewModel, together with the view model's resultLiveData, feed a top bar and three
 * ImageLabelBinding rows. Three buttons send clicks through ClickCallback into handleCallback.
 * Setters and change callbacks only set bits in dirtyFlags under a lock and request a rebind.
 * executeBindings later takes a snapshot of those bits, updates only the views whose inputs
 * changed, then runs the included bindings.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.quavobex.readerqrfromimage.R;

import app.base.BaseBindingFragment;
import app.base.ImageUtils;
import callback.ClickCallback;
import app.data.EmailEntity;
import app.email.result.EmailResultFragment;
import app.email.result.EmailViewModel;

public final class EmailResultBinding extends FrgResultEmailBinding implements ClickCallback.ClickHandler {

  /**
   * Describes the included layouts for 11 binding slots. The view in slot 1 includes the top bar
   * at slot 6, and the view in slot 2 includes three label layouts at slots 7, 8 and 9.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the ads container, which is found by its id rather than a binding tag, to slot 10.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @Nullable
  public final ClickCallback clickListenerOk;

  @Nullable
  public final ClickCallback clickListenerCancel;

  @Nullable
  public final ClickCallback clickListenerEmail;

  /**
   * Holds the pending-change bits and starts with every bit set. The constructor's invalidateAll
   * then replaces that with the full-rebind bit 0x80. Methods update it only inside
   * synchronized(this).
   */
  public long dirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, new String[] {"top_action_bar_frg_result"},
        new int[] {6}, new int[] {R.layout.top_action_bar_frg_result});
    sIncludes.setIncludes(2, new String[] {"lyt_textview_label_cmm", "lyt_textview_label_cmm", "lyt_textview_label_cmm"},
        new int[] {7, 8, 9}, new int[] {R.layout.lyt_textview_label_cmm, R.layout.lyt_textview_label_cmm, R.layout.lyt_textview_label_cmm});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adsContainer, 10);
  }

  public EmailResultBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills an 11-element array from the view tree, indexed by the slot numbers in
    // sIncludes and sViewsWithIds. The private constructor casts each slot to its view or binding
    // type.
    this( bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 11, sIncludes, sViewsWithIds) );
  }
  private EmailResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RelativeLayout) bindings[10], (MaterialButton) bindings[5], (MaterialButton) bindings[4], (MaterialButton) bindings[3], (LinearLayout) bindings[2]
        , (TopActionBarBinding) bindings[6]
        , (ImageLabelBinding) bindings[7]
        , (ImageLabelBinding) bindings[9]
        , (ImageLabelBinding) bindings[8]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.contentLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((CollapsingToolbarLayout) bindings[1]).setTag(null);
    // Registers the included bindings as children of this one, so this binding can drive their
    // rebinds.
    setContainedBinding(this.topBar);
    setContainedBinding(this.itemOne);
    setContainedBinding(this.itemTwo);
    setContainedBinding(this.itemThree);
    setRootTag(root);
    // listeners
    clickListenerOk = new ClickCallback(this, 1);
    // handleCallback relies on these source ids: 1 runs shareViewAsImage, 2 runs sendEmail, and 3
    // runs onBindingReady.
    clickListenerCancel = new ClickCallback(this, 3);
    clickListenerEmail = new ClickCallback(this, 2);
    // Marks everything for the first bind and schedules it.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so earlier bits are replaced by the single full-rebind bit.
        // Every mask tested in executeBindings includes 0x80, so all views are updated.
        dirtyFlags = 0x80L;
    }
    // Children are invalidated too, so the first bind also redraws their own content.
    topBar.invalidateAll();
    itemOne.invalidateAll();
    itemThree.invalidateAll();
    itemTwo.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true at the first source with pending work: its own bits first, then each
        // included binding in turn.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (topBar.hasPendingBindings()) {
        return true;
    }
    if (itemOne.hasPendingBindings()) {
        return true;
    }
    if (itemThree.hasPendingBindings()) {
        return true;
    }
    if (itemTwo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable ids 10 and 17 are accepted. Any other id returns false, telling the caller it
    // was not handled. A value of the wrong type throws ClassCastException at the cast.
    if (10 == variableId) {
      setFragment((EmailResultFragment) variable);
    }
    else if (17 == variableId) {
      setViewModel((EmailViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public final void setFragment(@Nullable EmailResultFragment fragment) {
    this.fragment = fragment;
    synchronized(this) {
        // Bit 0x20 makes executeBindings recompute the header format name and reassign the row
        // models.
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public final void setViewModel(@Nullable EmailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x40 makes executeBindings re-register resultLiveData and refresh all texts.
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the same owner to all four included bindings.
    super.setLifecycleOwner(lifecycleOwner);
    this.topBar.setLifecycleOwner(lifecycleOwner);
    this.itemOne.setLifecycleOwner(lifecycleOwner);
    this.itemThree.setLifecycleOwner(lifecycleOwner);
    this.itemTwo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId selects the observed source and its bit: 0 sets 0x1, 1 sets 0x2 for itemOne, 2
    // sets 0x4 for itemThree, 3 sets 0x8 for itemTwo, and 4 sets 0x10 for resultLiveData. Only
    // fieldId 0 counts as a change. Any other field id, or an unknown source, returns false.
    switch (localFieldId) {
        case 0 :
            if (fieldId == 0) {
              synchronized(this) {
                      dirtyFlags |= 0x1L;
              }
              return true;
            }
            return false;
        case 1 :
            return onChangeItemOne(fieldId);
        case 2 :
            return onChangeItemThree(fieldId);
        case 3 :
            return onChangeItemTwo(fieldId);
        case 4 :
            return onChangeState(fieldId);
    }
    return false;
  }
  public final boolean onChangeItemOne(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeItemThree(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeItemTwo(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Reached for the LiveData registered at local field 4. It sets 0x10 so the next pass re-reads
   * that LiveData's value.
   */
  public final boolean onChangeState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits in one locked step. A change that arrives during this pass then
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // bit 4: result LiveData, bit 5: presenter, bit 6: state, bit 7: full rebind
    EmailResultFragment presenter = this.fragment;
    EmailViewModel state = this.viewModel;
    String headerStateFormatString = null;
    String topBarLabel = null;
    String itemOneTitle = null;
    String itemTwoTitle = null;
    String itemThreeTitle = null;

    // 0xf0 matches any of the LiveData, presenter, state or full-rebind bits.
    if ((dirtyFlags & 0xf0L) != 0) {
      LiveData stateResultLiveData = null;
      EmailEntity stateResultLiveDataValue = null;
      if (state != null) {
        stateResultLiveData = state.resultLiveData;
      }
      // Registering again on each such pass moves the observer to the current view model's
      // LiveData. It drops the observer when the state or its LiveData is null.
      updateLiveDataRegistration(4, stateResultLiveData);

      if (stateResultLiveData != null) {
        stateResultLiveDataValue = (EmailEntity) stateResultLiveData.getValue();
      }
      // Texts are read only when 0xd0 (LiveData, state or full) is set. For example, a pass with
      // only 0x20 from setFragment leaves them null. The later 0xd0 block is then skipped too, so
      // the rows keep their previous titles.
      if ((dirtyFlags & 0xd0L) != 0 && stateResultLiveDataValue != null) {
        itemThreeTitle = stateResultLiveDataValue.subject;
        topBarLabel = stateResultLiveDataValue.createDate;
        itemTwoTitle = stateResultLiveDataValue.body;
        itemOneTitle = stateResultLiveDataValue.address;
      }
      // With no current value, format falls back to 0. The format name is looked up only when a
      // presenter is set; otherwise the header value text becomes null.
      int format = stateResultLiveDataValue != null ? stateResultLiveDataValue.format : 0;
      if (presenter != null) {
        headerStateFormatString = ImageUtils.barcodeFormatName(format);
      }
    }
    // Click listeners and the fixed icons and strings are set only on a full rebind, because
    // nothing else changes them. Through the ids given in the constructor, firstButton ends in
    // onBindingReady, secondButton in sendEmail and thirdButton in shareViewAsImage.
    if ((dirtyFlags & 0x80L) != 0) {
      this.firstButton.setOnClickListener(this.clickListenerCancel);
      this.secondButton.setOnClickListener(this.clickListenerEmail);
      this.thirdButton.setOnClickListener(this.clickListenerOk);
      this.topBar.setIconResource(R.drawable.ic_email);
      this.topBar.setTextResource(R.string.result_email);
      this.itemOne.setIconRes(R.drawable.ic_baseline_email_24);
      this.itemOne.setSubtitleRes(R.string.result_email);
      this.itemTwo.setIconRes(R.drawable.ic_baseline_message_24);
      this.itemTwo.setSubtitleRes(R.string.text_email_body);
      this.itemThree.setIconRes(R.drawable.ic_baseline_title_24);
      this.itemThree.setSubtitleRes(R.string.text_email_subject);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      this.topBar.setLabelText(topBarLabel);
      this.itemOne.setTitle(itemOneTitle);
      this.itemTwo.setTitle(itemTwoTitle);
      this.itemThree.setTitle(itemThreeTitle);
    }
    if ((dirtyFlags & 0xf0L) != 0) {
      this.topBar.setValueText(headerStateFormatString);
    }
    // 0xa0 matches the presenter or full-rebind bit, and the fragment becomes each row's model.
    if ((dirtyFlags & 0xa0L) != 0) {
      this.itemOne.setModel(presenter);
      this.itemTwo.setModel(presenter);
      this.itemThree.setModel(presenter);
    }
    // Runs each child's own pending pass now, so the child setters called above take effect in
    // this same pass.
    executeBindingsOn(topBar);
    executeBindingsOn(itemOne);
    executeBindingsOn(itemThree);
    executeBindingsOn(itemTwo);
  }

    @Override
    public final void handleCallback(int sourceId) {
        // Unknown source ids do nothing. Each case also does nothing when a field it needs is
        // null.
        switch(sourceId) {
          case 1: {
              BaseBindingFragment presenter = this.fragment;
              if (presenter != null) {
                  presenter.shareViewAsImage(R.id.lnTextResult);
              }
              break;
          } case 2: {
              BaseBindingFragment presenterState = this.fragment;
              EmailViewModel state1 = this.viewModel;
              if (presenterState != null && state1 != null) {
                  LiveData sendEmailResultLiveData = state1.resultLiveData;
                  if (sendEmailResultLiveData != null) {
                      // Passes the LiveData's current value, which is null if no value has been
                      // set yet.
                      presenterState.sendEmail((EmailEntity) sendEmailResultLiveData.getValue());
                  }
              }
              break;
          } case 3: {
              EmailResultFragment presenter = this.fragment;
              if (presenter != null) {
                  presenter.onBindingReady();
              }
              break;
          }
        }
    }
}
