/*
 * Implements the row binding. setTitle, setSubtitleRes, setIconRes and setModel each store a
 * value, set one dirty bit under a lock and request a rebind. executeBindings then pushes only the
 * changed values to the icon, to the root layout's visibility and to the included
 * LabelTextBinding. It finishes by running that child's own pass. EmailResultBinding calls these
 * setters from its own executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quavobex.readerqrfromimage.R;

import adapter.UiHelper;
import model.DataItemModel;

public final class ImageLabelBindingImpl extends ImageLabelBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final LabelTextBinding labelInclude;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10.
   */
  public long dirtyFlags = -1L;

  static {
    // Uses three slots: the root at slot 0 includes lyt_textview_label at slot 2, and the icon is
    // slot 1. No views are mapped by id alone, hence the null id map.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"lyt_textview_label"},
        new int[] {2}, new int[] {R.layout.lyt_textview_label});
  }

  public ImageLabelBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
    this( bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, sIncludes, null) );
  }
  private ImageLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        );
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelInclude = (LabelTextBinding) bindings[2];
    setContainedBinding(this.labelInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit 0x10. Every mask in executeBindings includes it, so the
        // whole row is redrawn.
        dirtyFlags = 0x10L;
    }
    labelInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (labelInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ids 15, 16, 11 and 7 map to title, subtitle resource, icon resource and model. Any
    // other id returns false.
    if (15 == variableId) {
      setTitle((String) variable);
    }
    else if (16 == variableId) {
      setSubtitleRes((Integer) variable);
    }
    else if (11 == variableId) {
      setIconRes((Integer) variable);
    }
    else if (7 == variableId) {
      setModel((DataItemModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public final void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public final void setSubtitleRes(@Nullable Integer SubtitleRes) {
    this.mSubtitleRes = SubtitleRes;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public final void setIconRes(@Nullable Integer IconRes) {
    this.mIconRes = IconRes;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public final void setModel(@Nullable DataItemModel Model) {
    this.mModel = Model;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.labelInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields registered, there is nothing to react to, so it returns false for
    // every input.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // bit 0: title, bit 1: subtitleRes, bit 2: iconRes, bit 3: model, bit 4: full rebind
    String title = mTitle;
    Integer subtitleRes = mSubtitleRes;
    Integer iconRes = mIconRes;
    DataItemModel model = mModel;
    // safeUnbox turns a null resource into 0. For example, iconRes set to null calls
    // setImageSrc(icon, 0).
    int iconResId = (dirtyFlags & 0x14L) != 0 ? ViewDataBinding.safeUnbox(iconRes) : 0;

    // 0x14 matches the icon-resource bit or the full-rebind bit.
    if ((dirtyFlags & 0x14L) != 0) {
      UiHelper.setImageSrc(this.icon, iconResId);
    }
    // A title change both shows or hides the whole row through UiHelper.setVisibilityFromText and
    // sets the label text. For example, setTitle alone leaves dirtyFlags at 0x1, so only this
    // block runs before the child pass.
    if ((dirtyFlags & 0x11L) != 0) {
      UiHelper.setVisibilityFromText(this.rootLayout, title);
      this.labelInclude.setText(title);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.labelInclude.setModel(model);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // The subtitle resource is passed on as the label's title resource, even when it is null.
      this.labelInclude.setTitleRes(subtitleRes);
    }
    // Runs the label's pass after its setters, so it shows their values in this same pass.
    executeBindingsOn(labelInclude);
  }
}
