/*
 * Binds a license result screen to a LicenseEntity. The entity is read from the LiveData of a
 * LicenseViewModel, while a LicenseCardFragment handles the button clicks. The layout includes one
 * top bar and thirteen label rows, each with its own binding. Those child bindings are registered,
 * invalidated, given the lifecycle owner and executed together with this binding. dirtyFlags
 * decides what a pass rebuilds: 0x8 for LiveData change, 0x8000 for the fragment, 0x10000 for the
 * view model and 0x20000 for a full rebind. executeBindings copies the entity's strings into the
 * rows, then runs each child's pending bindings in the same pass. Button clicks reach
 * handleCallback through two ClickCallback objects with source ids 2 and 1.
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
import app.data.LicenseEntity;
import app.license.LicenseCardFragment;
import app.license.LicenseViewModel;
import callback.ClickCallback;

public final class LicenseResultBinding extends FrgResultLicenseCardBinding implements ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdIndex;
    @Nullable
    public final ClickCallback firstClickListener;
    @Nullable
    public final ClickCallback secondClickListener;

    public long dirtyFlags = -1L;

    static {
        // 38 is the total slot count and must equal the count given to mapBindings. Each
        // setIncludes call names a container slot (1 to 7) and the slots its included layouts
        // fill. The top bar goes in slot 10 and the label rows in slots 11 to 23, fourteen
        // includes in all.
        includedLayouts = new ViewDataBinding.IncludedLayouts(38);
        includedLayouts.setIncludes(
                1,
                new String[]{"top_action_bar_frg_result"},
                new int[]{10},
                new int[]{R.layout.top_action_bar_frg_result});

        includedLayouts.setIncludes(
                2,
                new String[]{"lyt_textview_label", "lyt_textview_label", "lyt_textview_label"},
                new int[]{11, 12, 13},
                new int[]{R.layout.lyt_textview_label, R.layout.lyt_textview_label, R.layout.lyt_textview_label});

        includedLayouts.setIncludes(
                3,
                new String[]{"lyt_textview_label"},
                new int[]{14},
                new int[]{R.layout.lyt_textview_label});

        includedLayouts.setIncludes(
                4,
                new String[]{"lyt_textview_label", "lyt_textview_label", "lyt_textview_label", "lyt_textview_label"},
                new int[]{15, 16, 17, 18},
                new int[]{R.layout.lyt_textview_label, R.layout.lyt_textview_label, R.layout.lyt_textview_label, R.layout.lyt_textview_label});

        includedLayouts.setIncludes(
                5,
                new String[]{"lyt_textview_label"},
                new int[]{19},
                new int[]{R.layout.lyt_textview_label});

        includedLayouts.setIncludes(
                6,
                new String[]{"lyt_textview_label", "lyt_textview_label", "lyt_textview_label"},
                new int[]{20, 21, 22},
                new int[]{R.layout.lyt_textview_label, R.layout.lyt_textview_label, R.layout.lyt_textview_label});

        includedLayouts.setIncludes(
                7,
                new String[]{"lyt_textview_label"},
                new int[]{23},
                new int[]{R.layout.lyt_textview_label});

        // Views with ids that carry no binding tag are mapped to slots 24 to 37. Slot 37, the ads
        // container, is the only one of them passed on to the parent.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.container, 24);
        viewIdIndex.put(R.id.lnName, 25);
        viewIdIndex.put(R.id.imgName, 26);
        viewIdIndex.put(R.id.lnGender, 27);
        viewIdIndex.put(R.id.imgGender, 28);
        viewIdIndex.put(R.id.lnAddress, 29);
        viewIdIndex.put(R.id.imgAddress, 30);
        viewIdIndex.put(R.id.lnNumber, 31);
        viewIdIndex.put(R.id.imgNumber, 32);
        viewIdIndex.put(R.id.lnDate, 33);
        viewIdIndex.put(R.id.imgDate, 34);
        viewIdIndex.put(R.id.lnCountry, 35);
        viewIdIndex.put(R.id.imgCountry, 36);
        viewIdIndex.put(R.id.adsContainer, 37);
    }

    public LicenseResultBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, includedLayouts, viewIdIndex));
    }

    private LicenseResultBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 8 and 9 are the buttons and slot 10 is the top bar. Slots 11 to 23 are the label
        // rows, passed in the order the parent constructor declares them, so changing a slot or an
        // include means updating this argument list to match.
        super(bindingComponent, root, (RelativeLayout) bindings[37], (MaterialButton) bindings[9], (MaterialButton) bindings[8], (TopActionBarBinding) bindings[10], (LabelTextBinding) bindings[22], (LabelTextBinding) bindings[16], (LabelTextBinding) bindings[23], (LabelTextBinding) bindings[21], (LabelTextBinding) bindings[11], (LabelTextBinding) bindings[14], (LabelTextBinding) bindings[20], (LabelTextBinding) bindings[12], (LabelTextBinding) bindings[19], (LabelTextBinding) bindings[13], (LabelTextBinding) bindings[17], (LabelTextBinding) bindings[15], (LabelTextBinding) bindings[18]);
        okButton.setTag(null);
        cancelButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((CollapsingToolbarLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        ((LinearLayout) bindings[5]).setTag(null);
        ((LinearLayout) bindings[6]).setTag(null);
        ((LinearLayout) bindings[7]).setTag(null);
        // Registering each included binding as a child ties it to this binding's rebinds. This is
        // why invalidateAll and hasPendingBindings below walk the same fourteen children.
        setContainedBinding(this.topBar);
        setContainedBinding(this.txtBirthDate);
        setContainedBinding(this.txtCity);
        setContainedBinding(this.txtCountry);
        setContainedBinding(this.txtExpiryDate);
        setContainedBinding(this.txtFirstName);
        setContainedBinding(this.txtGender);
        setContainedBinding(this.txtIssueDate);
        setContainedBinding(this.txtLastName);
        setContainedBinding(this.txtLicenseNumber);
        setContainedBinding(this.txtMiddleName);
        setContainedBinding(this.txtState);
        setContainedBinding(this.txtStreet);
        setContainedBinding(this.txtZip);
        setRootTag(root);
        // Source id 2 belongs to the first button and id 1 to the second. handleCallback dispatches
        // on these numbers, so both places must change together.
        firstClickListener = new ClickCallback(this, 2);
        secondClickListener = new ClickCallback(this, 1);
        // Sets bit 0x20000 and the child bindings' dirty state, so the first pass sets titles,
        // listeners and values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock, so that setters and field-change handlers, which OR
        // bits in under the same lock, never lose an update.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Everything starts null or 0. When the view model, its LiveData or the entity is missing,
        // the rows are then cleared rather than keeping stale text.
        String barType = null;
        LiveData<LicenseEntity> data = null;
        int format = 0;
        String createDate = null;
        String birthDate = null;
        String city = null;
        String country = null;
        String expiryDate = null;
        String firstName = null;
        String gender = null;
        String issueDate = null;
        String lastName = null;
        String licenseNumber = null;
        String middleName = null;
        String state = null;
        String street = null;
        String zip = null;

        LicenseViewModel viewModel = this.mViewModel;
        LicenseCardFragment state_ = this.mFragment;

        LicenseEntity licenseObj = null;
        // 0x8: live data, 0x8000: state, 0x10000: model, 0x20000: full rebind
        if ((dirtyFlags & 0x38008L) != 0) {
            // Example: a null view model leaves data null, so licenseObj stays null, format stays
            // 0 and every row string stays null.
            if (viewModel != null) {
                data = viewModel.licenseData;
            }
            // Re-registers local field 3 on whatever LiveData is current. When that LiveData
            // changes, onFieldChange(3, …) reaches onLiveDataChanged, which sets 0x8 and starts
            // another pass.
            updateLiveDataRegistration(3, data);

            if (data != null)
                licenseObj = data.getValue();
            if (licenseObj != null) {
                format = licenseObj.format;
            }
            // The bar type name is only worked out when a fragment is set. With no fragment, the
            // value text is set to null.
            if (state_ != null) {
                barType = ImageUtils.barcodeFormatName(format);
            }
            // This narrower mask leaves out the fragment bit, so a change to the fragment alone
            // does not copy the entity fields. The matching write block below is skipped for the
            // same reason.
            if ((dirtyFlags & 0x30008L) != 0) {
                if (licenseObj != null) {
                    street = licenseObj.street;
                    country = licenseObj.country;
                    middleName = licenseObj.middleName;
                    issueDate = licenseObj.issueDate;
                    zip = licenseObj.zip;
                    licenseNumber = licenseObj.licenseNumber;
                    createDate = licenseObj.createDate;
                    city = licenseObj.city;
                    state = licenseObj.state;
                    gender = licenseObj.gender;
                    firstName = licenseObj.firstName;
                    birthDate = licenseObj.birthDate;
                    expiryDate = licenseObj.expiryDate;
                    lastName = licenseObj.lastName;
                }
            }
        }

        // Click listeners, the top-bar icon and text and every row title are constant, so they are
        // applied only on a full rebind.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.okButton.setOnClickListener(this.firstClickListener);
            this.cancelButton.setOnClickListener(this.secondClickListener);
            this.topBar.setIconResource(R.drawable.ic_id_card);
            this.topBar.setTextResource(R.string.result_license);
            this.txtBirthDate.setTitleRes(R.string.text_birth_date);
            this.txtCity.setTitleRes(R.string.text_address_city);
            this.txtCountry.setTitleRes(R.string.text_issuing_country);
            this.txtExpiryDate.setTitleRes(R.string.text_expiry_date);
            this.txtFirstName.setTitleRes(R.string.text_first_name);
            this.txtGender.setTitleRes(R.string.text_gender);
            this.txtIssueDate.setTitleRes(R.string.text_issue_date);
            this.txtLastName.setTitleRes(R.string.text_last_name);
            this.txtLicenseNumber.setTitleRes(R.string.text_license_number);
            this.txtMiddleName.setTitleRes(R.string.text_middle_name);
            this.txtState.setTitleRes(R.string.text_address_state);
            this.txtStreet.setTitleRes(R.string.text_address_street);
            this.txtZip.setTitleRes(R.string.text_address_zip);
        }
        // Uses the same mask as the copy block above, so the strings written here are always the
        // ones just read from the entity.
        if ((dirtyFlags & 0x30008L) != 0) {
            this.topBar.setLabelText(createDate);
            this.txtBirthDate.setText(birthDate);
            this.txtCity.setText(city);
            this.txtCountry.setText(country);
            this.txtExpiryDate.setText(expiryDate);
            this.txtFirstName.setText(firstName);
            this.txtGender.setText(gender);
            this.txtIssueDate.setText(issueDate);
            this.txtLastName.setText(lastName);
            this.txtLicenseNumber.setText(licenseNumber);
            this.txtMiddleName.setText(middleName);
            this.txtState.setText(state);
            this.txtStreet.setText(street);
            this.txtZip.setText(zip);
        }
        // Uses the outer mask because barType depends on both the entity format and whether a
        // fragment is present.
        if ((dirtyFlags & 0x38008L) != 0) {
            this.topBar.setValueText(barType);
        }
        // Runs when the fragment changes or on a full rebind. Every row gets the same fragment as
        // its model.
        if ((dirtyFlags & 0x28000L) != 0) {
            this.txtBirthDate.setModel(state_);
            this.txtCity.setModel(state_);
            this.txtCountry.setModel(state_);
            this.txtExpiryDate.setModel(state_);
            this.txtFirstName.setModel(state_);
            this.txtGender.setModel(state_);
            this.txtIssueDate.setModel(state_);
            this.txtLastName.setModel(state_);
            this.txtLicenseNumber.setModel(state_);
            this.txtMiddleName.setModel(state_);
            this.txtState.setModel(state_);
            this.txtStreet.setModel(state_);
            this.txtZip.setModel(state_);
        }
        // The values just pushed into the children only mark them dirty. Running their bindings
        // here applies them in this same pass instead of a later frame.
        ViewDataBinding.executeBindingsOn(this.topBar);
        ViewDataBinding.executeBindingsOn(this.txtFirstName);
        ViewDataBinding.executeBindingsOn(this.txtLastName);
        ViewDataBinding.executeBindingsOn(this.txtMiddleName);
        ViewDataBinding.executeBindingsOn(this.txtGender);
        ViewDataBinding.executeBindingsOn(this.txtStreet);
        ViewDataBinding.executeBindingsOn(this.txtCity);
        ViewDataBinding.executeBindingsOn(this.txtState);
        ViewDataBinding.executeBindingsOn(this.txtZip);
        ViewDataBinding.executeBindingsOn(this.txtLicenseNumber);
        ViewDataBinding.executeBindingsOn(this.txtIssueDate);
        ViewDataBinding.executeBindingsOn(this.txtExpiryDate);
        ViewDataBinding.executeBindingsOn(this.txtBirthDate);
        ViewDataBinding.executeBindingsOn(this.txtCountry);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding or in any of the fourteen children counts. The first
            // one found returns true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (txtFirstName.hasPendingBindings()) {
            return true;
        }
        if (txtLastName.hasPendingBindings()) {
            return true;
        }
        if (txtMiddleName.hasPendingBindings()) {
            return true;
        }
        if (txtGender.hasPendingBindings()) {
            return true;
        }
        if (txtStreet.hasPendingBindings()) {
            return true;
        }
        if (txtCity.hasPendingBindings()) {
            return true;
        }
        if (txtState.hasPendingBindings()) {
            return true;
        }
        if (txtZip.hasPendingBindings()) {
            return true;
        }
        if (txtLicenseNumber.hasPendingBindings()) {
            return true;
        }
        if (txtIssueDate.hasPendingBindings()) {
            return true;
        }
        if (txtExpiryDate.hasPendingBindings()) {
            return true;
        }
        if (txtBirthDate.hasPendingBindings()) {
            return true;
        }
        if (txtCountry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 131072 is 0x20000, the full-rebind bit. Assigning it replaces any partial bits,
            // since a full pass covers them all.
            dirtyFlags = 131072;
        }
        // The children are invalidated too, so their own views refresh on the same request.
        topBar.invalidateAll();
        txtFirstName.invalidateAll();
        txtLastName.invalidateAll();
        txtMiddleName.invalidateAll();
        txtGender.invalidateAll();
        txtStreet.invalidateAll();
        txtCity.invalidateAll();
        txtState.invalidateAll();
        txtZip.invalidateAll();
        txtLicenseNumber.invalidateAll();
        txtIssueDate.invalidateAll();
        txtExpiryDate.invalidateAll();
        txtBirthDate.invalidateAll();
        txtCountry.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each local field id that is handled ORs its own bit, but only when fieldId is 0, which
        // means the whole observed object changed. Any other fieldId returns false and no rebind
        // follows. Of these ids, only local field 3 is registered in this binding, by
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1:
                return onHeaderChanged(fieldId);
            case 2:
                return onSubtitleChanged(fieldId);
            case 3:
                return onLiveDataChanged(fieldId);
            case 4:
                return onIconChanged(fieldId);
            case 5:
                return onLabelChanged(fieldId);
            case 6:
                return onValueChanged(fieldId);
            case 7:
                return onNumberChanged(fieldId);
            case 8:
                return onAddressChanged(fieldId);
            case 9:
                return onCountryNameChanged(fieldId);
            case 10:
                return onGenderChanged(fieldId);
            case 11:
                return onDateChanged(fieldId);
            case 12:
                return onExpiryChanged(fieldId);
            case 13:
                return onIssueChanged(fieldId);
            case 14:
                return onCountryChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Like every handler below, it marks its bit only for fieldId 0 and reports whether it did so.
     */
    public final boolean onHeaderChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    public final boolean onSubtitleChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is part of the 0x38008 and 0x30008 masks, so a LiveData update re-reads the entity
     * and rewrites the rows and the bar value.
     */
    public final boolean onLiveDataChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    public final boolean onIconChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    public final boolean onLabelChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    public final boolean onValueChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    public final boolean onNumberChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    public final boolean onAddressChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    public final boolean onCountryNameChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }

    public final boolean onGenderChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400;
            }
            return true;
        }
        return false;
    }

    public final boolean onCountryChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000;
            }
            return true;
        }
        return false;
    }

    public final boolean onDateChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800;
            }
            return true;
        }
        return false;
    }

    public final boolean onIssueChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000;
            }
            return true;
        }
        return false;
    }

    public final boolean onExpiryChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // LiveData observed by this binding and by the included bindings is only watched while a
        // lifecycle owner is set. Passing the owner to every child keeps them all on the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        txtFirstName.setLifecycleOwner(lifecycleOwner);
        txtLastName.setLifecycleOwner(lifecycleOwner);
        txtMiddleName.setLifecycleOwner(lifecycleOwner);
        txtGender.setLifecycleOwner(lifecycleOwner);
        txtStreet.setLifecycleOwner(lifecycleOwner);
        txtCity.setLifecycleOwner(lifecycleOwner);
        txtState.setLifecycleOwner(lifecycleOwner);
        txtZip.setLifecycleOwner(lifecycleOwner);
        txtLicenseNumber.setLifecycleOwner(lifecycleOwner);
        txtIssueDate.setLifecycleOwner(lifecycleOwner);
        txtExpiryDate.setLifecycleOwner(lifecycleOwner);
        txtBirthDate.setLifecycleOwner(lifecycleOwner);
        txtCountry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Id 10 is fragment and id 17 is viewModel, the same ids sent to
        // notifyPropertyChanged below. Any other id returns false so the caller knows it is not
        // handled.
        boolean variableSet = true;
        if (10 == variableId) {
            setFragment((LicenseCardFragment) variable);
        } else if (17 == variableId) {
            setViewModel((LicenseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setFragment(@Nullable final LicenseCardFragment fragment) {
        // Sets bit 0x8000. That bit reruns the bar value and the row models, but not the row text.
        // Id 10 matches setVariable.
        this.mFragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 0x8000;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable final LicenseViewModel viewModel) {
        // Sets bit 0x10000. That bit re-reads the LiveData and rewrites the text and bar value. Id
        // 17 matches setVariable.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10000;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void handleCallback(final int sourceId) {
        // Source 1 shares the container view as an image, and source 2 calls onBindingReady. When
        // no fragment is set, a click does nothing. Unknown ids are ignored.
        switch (sourceId) {
            case 1: {
                final BaseBindingFragment objectContentState = this.mFragment;
                final boolean fragmentContentStateContentStateNotNull = objectContentState != null;
                if (fragmentContentStateContentStateNotNull) {
                    objectContentState.shareViewAsImage(R.id.container);
                }
                break;
            }
            case 2: {
                final LicenseCardFragment objectContentState = this.mFragment;
                final boolean fragmentContentStateContentStateNotNull = objectContentState != null;
                if (fragmentContentStateContentStateNotNull) {
                    objectContentState.onBindingReady();
                }
                break;
            }
        }
    }
}
