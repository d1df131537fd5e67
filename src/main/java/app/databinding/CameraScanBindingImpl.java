/*
 * Binding for the camera scan layout: mapBindings walks the inflated root into a 19-slot array,
 * which the constructor casts into the superclass views and the included ImageButtonsBinding.
 * Setters and invalidateAll set bits in mDirtyFlags under synchronized(this) and request a rebind;
 * executeBindings takes and clears them, applies the listeners whose bits are set, then runs the
 * child binding. Clicks on widgetLayout reach handleCallback through captureListener and open an
 * image picker from the bound activity.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.slider.Slider;
import com.safedk.android.utils.Logger;
import com.quavobex.readerqrfromimage.R;
import com.quavobex.readerqrfromimage.scan.CameraScanActivity;
import com.quavobex.readerqrfromimage.scan.ViewFinderOverlay;

import callback.ClickCallback;
import app.scan.CameraViewModel;

@SuppressWarnings("unchecked")
public final class CameraScanBindingImpl extends CameraScanBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 are tagged views and 4 to 18 come from view ids; the layout included into
        // slot 1's view lands in slot 3 and is cast to ImageButtonsBinding in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1
            , new String[] {"top_action_bar_scan"}
            , new int[] {3}
            , new int[] {R.layout.top_action_bar_scan});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraPreview, 4);
        sViewsWithIds.put(R.id.finderOverlay, 5);
        sViewsWithIds.put(R.id.aniScanner, 6);
        sViewsWithIds.put(R.id.lytWidget, 7);
        sViewsWithIds.put(R.id.lytSlider, 8);
        sViewsWithIds.put(R.id.imgZoomOut, 9);
        sViewsWithIds.put(R.id.sliderZoom, 10);
        sViewsWithIds.put(R.id.imgZoomIn, 11);
        sViewsWithIds.put(R.id.btnStaticImage, 12);
        sViewsWithIds.put(R.id.lnShot, 13);
        sViewsWithIds.put(R.id.lnReverse, 14);
        sViewsWithIds.put(R.id.btnReverse, 15);
        sViewsWithIds.put(R.id.adBanner, 16);
        sViewsWithIds.put(R.id.circleTapRing, 17);
        sViewsWithIds.put(R.id.lytNeedCamera, 18);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout rootFrame;
    // listeners
    @Nullable
    public final ClickCallback captureListener;

    public CameraScanBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CameraScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: for example slot 16 is
        // adContainer, slot 2 is widgetLayout and slot 3 is imageButtons.
        super(bindingComponent, root
            , (RelativeLayout) bindings[16]
            , (LottieAnimationView) bindings[6]
            , (PreviewView) bindings[4]
            , (LottieAnimationView) bindings[17]
            , (ViewFinderOverlay) bindings[5]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[18]
            , (ImageButtonsBinding) bindings[3]
            , (Slider) bindings[10]
            );
        ImageView btnReverse = (ImageView) bindings[15]
            ;ImageView btnStaticImage = (ImageView) bindings[12]
            ;ConstraintLayout lytSlider = (ConstraintLayout) bindings[8]
            ;ConstraintLayout lytWidget = (ConstraintLayout) bindings[7]
            ;
        // Clearing the tags on tagged views removes the binding markers mapBindings used to find
        // them.
        this.widgetLayout.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        ConstraintLayout mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        setContainedBinding(this.imageButtons);
        setRootTag(root);
        // listeners
        this.captureListener = new ClickCallback(this, 1);
        // Runs last so the first bindings pass sees every view and captureListener already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-pass bit; plain assignment is enough because every mask in
            // executeBindings includes it.
            mDirtyFlags = 0x8L;
        }
        imageButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 17 report true and any other id false, so the caller can tell whether this
        // layout declares the variable.
        if (1 == variableId) {
            setActivity((CameraScanActivity) variable);
        }
        else if (17 == variableId) {
            CameraViewModel model = (CameraViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable CameraScanActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x2 selects the imageButtons listener update in executeBindings without redoing the
            // widgetLayout listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageButtons((ImageButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageButtons(ImageButtonsBinding ImageButtons, int fieldId) {
        // Only fieldId 0 sets the dirty bit; any other field change returns false and so triggers
        // no rebind.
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
        // Bits are read and cleared under the lock, so a setter running meanwhile sets a fresh bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraScanActivity activity = mActivity;

        // widgetLayout's listener is set only on a full pass, since captureListener never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.widgetLayout.setOnClickListener(captureListener);
        }
        // 0xa is 0x8 or 0x2: after setActivity alone the flags are 0x2, and 0x2 & 0xa is 2, so the
        // activity becomes the image buttons' listener while the 0x8 block above is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            this.imageButtons.setClickListener(activity);
        }
        // Runs the child's own pending bindings, including the listener just set.
        executeBindingsOn(imageButtons);
    }
    // Listener Stub Implementations
    @Override
    public void requestCameraPermission() {
    }
    @Override
    public final void handleCallback(int sourceId) {
        final CameraScanActivity handleSelectPicActivity = mActivity;

        // The flag is true when an activity is bound; without one the click does nothing.
        boolean activityNull = (handleSelectPicActivity) != (null);
        if (activityNull) {


            // Asks for any openable content with an image MIME type; request code 1 comes back
            // with the result in the activity's onActivityResult.
            Intent gi = new Intent(Intent.ACTION_GET_CONTENT);
            gi.addCategory(Intent.CATEGORY_OPENABLE);
            gi.setType("image/*");
            safedk_ComponentActivity_startActivityForResult(handleSelectPicActivity, gi, 1);
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void safedk_ComponentActivity_startActivityForResult(ComponentActivity activity,
            Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
    /* flag mapping
        flag 0 (0x1L): imageButtons
        flag 1 (0x2L): activity
        flag 2 (0x4L): model
        flag 3 (0x8L): BuildVersionInt::1
      flag mapping end*/
}
