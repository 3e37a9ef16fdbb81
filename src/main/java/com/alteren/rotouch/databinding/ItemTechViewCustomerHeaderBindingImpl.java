/*
 * Fills the customer header from the first TIPData record of a Customer model, using two Boolean
 * flags to choose what is shown. Each setter stores its value, ORs its bit into mDirtyFlags under
 * the lock and requests a rebind: 0x1 model, 0x2 showThumbnails, 0x8 hideCustomerInfo, with 0x10
 * meaning invalidate everything. executeBindings takes and clears those bits, then works out
 * values in groups keyed by the masks 0x11, 0x12 and 0x19. It ORs further bits (0x20 up to 0x1000)
 * into its local copy to record which side of each conditional was taken, and finally writes only
 * the views whose groups ran. The phone text depends on both model and hideCustomerInfo, so it is
 * recomputed when either changes.
 */
package com.alteren.rotouch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alteren.rotouch.R;

public class ItemTechViewCustomerHeaderBindingImpl extends ItemTechViewCustomerHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here get slots 10 to 12 of the bindings array; slots 0 to 9 are filled by
        // mapBindings for the other views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.header_container_card_view, 10);
        sViewsWithIds.put(R.id.header_container, 11);
        sViewsWithIds.put(R.id.item_recycler_view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTechViewCustomerHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array length and must exceed the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemTechViewCustomerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the base constructor's parameter order; for example, slot 4 becomes
        // companyLabel and slot 2 becomes vehicleImage.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the mapped views once their references are held.
        this.companyLabel.setTag(null);
        this.licenseLabel.setTag(null);
        // The root ConstraintLayout in slot 0 is kept here because the base class has no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameLabel.setTag(null);
        this.phoneLabel.setTag(null);
        this.phoneLabelSecondary.setTag(null);
        this.roLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.vehicleImage.setTag(null);
        this.vehicleLabel.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every label is set even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every group mask (0x11, 0x12, 0x19), so a full invalidation
                // recomputes and rewrites every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unmatched ids return false so the caller knows this binding does not own the variable.
        boolean variableSet = true;
        // binding ids: 3 model, 4 showThumbnails, 5 useCentralServices, 2 hideCustomerInfo
        if (3 == variableId) {
            setModel((com.alteren.rotouch.data.model.Customer) variable);
        }
        else if (4 == variableId) {
            setShowThumbnails((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setUseCentralServices((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setHideCustomerInfo((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.alteren.rotouch.data.model.Customer Model) {
        // Stores the model, marks bit 0x1, announces property 3, then schedules executeBindings.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setShowThumbnails(@Nullable java.lang.Boolean ShowThumbnails) {
        // Bit 0x2 makes the visibility group (mask 0x12) run on the next pass.
        this.mShowThumbnails = ShowThumbnails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setUseCentralServices(@Nullable java.lang.Boolean UseCentralServices) {
        this.mUseCentralServices = UseCentralServices;
    }

    @Override
    public void setHideCustomerInfo(@Nullable java.lang.Boolean HideCustomerInfo) {
        // Bit 0x8 is in mask 0x19, so the phone text is recomputed with the new setting.
        this.mHideCustomerInfo = HideCustomerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed local fields exist, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; a setter call made after this point sets bits for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.alteren.rotouch.data.model.Customer Model = mModel;
        // showThumbnails
        java.lang.Boolean ShowThumbnails = mShowThumbnails;
        // hideCustomerInfo
        java.lang.Boolean HideCustomerInfo = mHideCustomerInfo;
        // model.first
        com.alteren.rotouch.DataClasses.TIPData modelFirst = null;
        // model.first.status
        java.lang.String modelFirstStatus = null;
        // model.first.roNumber
        java.lang.String modelFirstRoNumber = null;
        // model.first.vehicle
        java.lang.String modelFirstVehicle = null;
        // model.first.company
        java.lang.String modelFirstCompany = null;
        // model.first.license
        java.lang.String modelFirstLicense = null;
        // model.first.vehicleImage
        java.lang.String modelFirstVehicleImage = null;
        // model.first.customer
        java.lang.String modelFirstCustomer = null;
        // model.first.company != null ? model.first.company.equals("") : false
        boolean modelFirstCompanyEqualsEmpty = false;
        // model.first.company is empty ? View.GONE : View.VISIBLE
        int modelFirstCompanyEqualsEmptyViewGONEViewVISIBLE = 0;
        // showThumbnails != null ? showThumbnails : false
        boolean showThumbnailsJavaLangBooleanFalseShowThumbnailsBoolean = false;
        // showThumbnails ? View.VISIBLE : View.GONE
        int showThumbnailsViewVISIBLEViewGONE = 0;
        // showThumbnails ? View.GONE : View.VISIBLE
        int showThumbnailsViewGONEViewVISIBLE = 0;
        // hideCustomerInfo != null ? hideCustomerInfo : false
        boolean hideCustomerInfoJavaLangBooleanFalseHideCustomerInfo = false;
        // model.first.phone
        java.lang.String modelFirstPhone = null;
        // StringUtils.hide(model.first.phone)
        java.lang.String stringUtilsHideModelFirstPhone = null;
        // hideCustomerInfo ? StringUtils.hide(model.first.phone) : model.first.phone
        java.lang.String hideCustomerInfoModelPhone = null;

        // Runs when the model changed (0x1) or everything was invalidated (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
            // A null model or a null first record leaves every string null, so the labels are
            // cleared.
            if(Model != null) {
                // read model.first
                modelFirst = Model.getFirst();
            }
            if(modelFirst != null) {
                modelFirstStatus = modelFirst.Status;
                modelFirstRoNumber = modelFirst.RONumber;
                modelFirstVehicle = modelFirst.Vehicle;
                modelFirstCompany = modelFirst.Company;
                modelFirstLicense = modelFirst.License;
                modelFirstVehicleImage = modelFirst.VehicleImage;
                modelFirstCustomer = modelFirst.Customer;
            }
            // A null company keeps modelFirstCompanyEqualsEmpty false, so the label stays VISIBLE
            // with no text; only an empty string hides it.
            if(modelFirstCompany != null) {
                // read model.first.company.equals("")
                modelFirstCompanyEqualsEmpty = modelFirstCompany.equals("");
            }
            // Records in the local copy which branch was taken: 0x40 for an empty company, 0x20
            // otherwise.
            if(modelFirstCompanyEqualsEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            modelFirstCompanyEqualsEmptyViewGONEViewVISIBLE = (modelFirstCompanyEqualsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Runs when showThumbnails changed (0x2) or on full invalidation.
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null flag into false, so the default is: phone label and image
            // GONE, secondary phone label VISIBLE.
            showThumbnailsJavaLangBooleanFalseShowThumbnailsBoolean = safeUnbox(ShowThumbnails);
            if(showThumbnailsJavaLangBooleanFalseShowThumbnailsBoolean) {
                    // Records the chosen branch: 0x1400 when thumbnails are shown, 0xa00 when they
                    // are not.
                    dirtyFlags |= 0x1400L;
            }
            else {
                    dirtyFlags |= 0xa00L;
            }
            showThumbnailsViewVISIBLEViewGONE = (showThumbnailsJavaLangBooleanFalseShowThumbnailsBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            showThumbnailsViewGONEViewVISIBLE = (showThumbnailsJavaLangBooleanFalseShowThumbnailsBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // The mask includes the model bit because the phone text depends on the model as well as
        // on the flag.
        if ((dirtyFlags & 0x19L) != 0) {
            hideCustomerInfoJavaLangBooleanFalseHideCustomerInfo = safeUnbox(HideCustomerInfo);
            // 0x100 selects the hidden phone, 0x80 the plain one
            if(hideCustomerInfoJavaLangBooleanFalseHideCustomerInfo) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // 0x180 is set only if the 0x19 group just ran and chose one of the two phone branches.
        if ((dirtyFlags & 0x180L) != 0) {
            // The first record is read again because the 0x11 group may have been skipped. For
            // example, if only setHideCustomerInfo ran, the flags are 0x8, so 0x8 & 0x11 is 0 and
            // modelFirst would still be null here.
            if(Model != null) {
                // read model.first
                modelFirst = Model.getFirst();
            }
            if(modelFirst != null) {
                // read model.first.phone
                modelFirstPhone = modelFirst.Phone;
            }
            // StringUtils.hide is called only when the hidden form will actually be used.
            if((dirtyFlags & 0x100L) != 0) {
                    stringUtilsHideModelFirstPhone = com.alteren.rotouch.utils.StringUtils.hide(modelFirstPhone);
            }
        }
        // Same mask as the earlier group, so the branch bits and the phone values chosen there are
        // available here.
        if ((dirtyFlags & 0x19L) != 0) {
            if(hideCustomerInfoJavaLangBooleanFalseHideCustomerInfo) {
                    hideCustomerInfoModelPhone = stringUtilsHideModelFirstPhone;
            }
            else {
                    hideCustomerInfoModelPhone = modelFirstPhone;
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // An empty company hides the label while its text is still set; a null company shows
            // an empty label.
            this.companyLabel.setVisibility(modelFirstCompanyEqualsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyLabel, modelFirstCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.licenseLabel, modelFirstLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, modelFirstCustomer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roLabel, modelFirstRoNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, modelFirstStatus);
            // Loads the image string through the project's own loadImage binding adapter.
            com.alteren.rotouch.ui.adapters.BindingAdaptersKt.loadImage(this.vehicleImage, modelFirstVehicleImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleLabel, modelFirstVehicle);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The phone label and the image share one visibility and the secondary phone label
            // gets the opposite, so exactly one phone label shows.
            this.phoneLabel.setVisibility(showThumbnailsViewVISIBLEViewGONE);
            this.phoneLabelSecondary.setVisibility(showThumbnailsViewGONEViewVISIBLE);
            this.vehicleImage.setVisibility(showThumbnailsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both labels get the same text; their visibility decides which one is seen.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneLabel, hideCustomerInfoModelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneLabelSecondary, hideCustomerInfoModelPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
