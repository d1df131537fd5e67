package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.quavobex.readerqrfromimage.R;

import adapter.UiHelper;
import app.base.ImageUtils;
import app.data.TextEntity;
import app.result.ResultFragment;
import app.result.ResultViewModel;
import callback.ClickCallback;

/**
 * Binds frg_result_text: the header, the text row, and the share, search and copy buttons of the
 * text, ISBN and product page.
 */
@SuppressWarnings({"unchecked", ""})
public final class TextResultBinding extends FrgResultTextBinding implements ClickCallback.ClickHandler {
  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: the root (0) hosts the header include in slot 5, and the text container (1)
    // hosts the text row include in slot 6.
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(0
        , new String[] {"top_action_bar_frg_result"}
        , new int[] {5}
        , new int[] {R.layout.top_action_bar_frg_result});
    sIncludes.setIncludes(1
        , new String[] {"lyt_textview_cmm"}
        , new int[] {6}
        , new int[] {R.layout.lyt_textview_cmm});
    sViewsWithIds = new SparseIntArray();
    // Only adsContainer is located by id, into slot 7; the other slots come from layout tags.
    sViewsWithIds.put(R.id.adsContainer, 7);
  }

  // Every bit is set until the constructor's invalidateAll replaces them with 0x8.
  public long mDirtyFlags = -1L;
  @NonNull
  public final TopActionBarBinding topBar;
  @Nullable
  public final ClickCallback firstClickListener;
  @Nullable
  public final ClickCallback secondClickListener;
  @Nullable
  public final ClickCallback thirdClickListener;

  public TextResultBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent
  ) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private TextResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass parameters: the text row include (slot 6) becomes
    // the base's txtDisplayValue, and the RelativeLayout (slot 7) its adsContainer.
    super(bindingComponent, root
        , (RelativeLayout) bindings[7]
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[3]
        , (MaterialButton) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextItemBinding) bindings[6]
        );
    // Clears the tags that mapBindings used to find these views.
    this.btnPositive.setTag(null);
    this.btnNegative.setTag(null);
    this.btnNeutral.setTag(null);
    this.contentLayout.setTag(null);
    LinearLayout _rootView = (LinearLayout) bindings[0];
    _rootView.setTag(null);
    this.topBar = (TopActionBarBinding) bindings[5];
    setContainedBinding(this.topBar);
    setContainedBinding(this.txtDisplayValue);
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
      // Every block in executeBindings tests a mask that contains 0x8.
      mDirtyFlags = 0x8L;
    }
    topBar.invalidateAll();
    txtDisplayValue.invalidateAll();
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
    if (txtDisplayValue.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setFragment((ResultFragment) variable);
    }
    else if (17 == variableId) {
      setViewModel((ResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable ResultFragment fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ResultViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    topBar.setLifecycleOwner(lifecycleOwner);
    txtDisplayValue.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the resultState LiveData registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeOptionsSelectionResultState(fieldId);
    }
    return false;
  }
  public final boolean onChangeOptionsSelectionResultState(int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResultFragment optionsItem = mFragment;
    ResultViewModel optionsSelection = mViewModel;
    LiveData<TextEntity> optionsSelectionResultState = null;
    TextEntity optionsSelectionResultStateGetValue = null;
    java.lang.String optionsSelectionResultStateDisplayValue = null;
    java.lang.String optionsSelectionResultStateCreateDate = null;
    java.lang.String optionsItemFormatName = null;
    int optionsItemIconRes = 0;
    int optionsItemTitleRes = 0;

    if ((dirtyFlags & 0xfL) != 0) {
        if (optionsSelection != null) {
            // read optionsSelection.resultState
            optionsSelectionResultState = optionsSelection.getResultState();
        }
        // Runs even when optionsSelection is null, so a cleared model drops its old observer.
        updateLiveDataRegistration(0, optionsSelectionResultState);

        if (optionsSelectionResultState != null) {
            optionsSelectionResultStateGetValue = optionsSelectionResultState.getValue();
        }

        // With no current value, the text and the date stay null, and the views receive null.
        if (((dirtyFlags & 0xdL) != 0) && (optionsSelectionResultStateGetValue != null)) {
            optionsSelectionResultStateDisplayValue = optionsSelectionResultStateGetValue.displayValue;
            optionsSelectionResultStateCreateDate = optionsSelectionResultStateGetValue.createDate;
        }

        int optionsSelectionResultStateFormat = (optionsSelectionResultStateGetValue != null) ? optionsSelectionResultStateGetValue.format : 0;

        if (optionsItem != null) {
            optionsItemFormatName = ImageUtils.barcodeFormatName(optionsSelectionResultStateFormat);
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // iconRes and titleRes are plain fields, read whenever the fragment is rebound.
        if (optionsItem != null) {
            optionsItemIconRes = optionsItem.getIconRes();
            optionsItemTitleRes = optionsItem.getTitleRes();
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // btnNeutral shares (1), btnNegative searches (2) and btnPositive copies (3).
      this.btnNeutral.setOnClickListener(firstClickListener);
      this.btnNegative.setOnClickListener(secondClickListener);
      this.btnPositive.setOnClickListener(thirdClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      this.topBar.setIconResource(optionsItemIconRes);
      this.topBar.setTextResource(optionsItemTitleRes);
      this.txtDisplayValue.setDataModel(optionsItem);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.txtDisplayValue.setLabel(optionsSelectionResultStateDisplayValue);
      this.topBar.setLabelText(optionsSelectionResultStateCreateDate);
    }
    if ((dirtyFlags & 0xfL) != 0) {

      this.topBar.setValueText(optionsItemFormatName);
    }
    // The includes apply their own pending bindings after this pass has pushed values into them.
    executeBindingsOn(topBar);
    executeBindingsOn(txtDisplayValue);
  }
  // Listener Stub Implementations
  @Override
  public final void handleCallback(int sourceId) {
    // Each case reads the bound fields at click time and does nothing if any link is null.
    switch(sourceId) {
      case 1: {
        final ResultFragment optionsItem = mFragment;
        if (optionsItem != null) {
          optionsItem.shareViewAsImage(R.id.lnTextResult);
        }
        break;
      }
      case 2: {
        final ResultFragment optionsItem = mFragment;
        final ResultViewModel optionsSelection = mViewModel;
        if ((optionsItem != null) && (optionsSelection != null)) {
          TextEntity value = optionsSelection.getResultState().getValue();
          if (value != null) {
            // A non-null query makes openUrl search Google for the text.
            UiHelper.openUrl(optionsItem, value.displayValue, value.displayValue);
          }
        }
        break;
      }
      case 3: {
        final ResultFragment optionsItem = mFragment;
        if (optionsItem != null) {
          optionsItem.onBindingReady();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): optionsSelection.resultState
      flag 1 (0x2L): optionsItem
      flag 2 (0x4L): optionsSelection
      flag 3 (0x8L): BuildVersionInt::1
    flag mapping end*/
}
