/*
 * Implements the image item binding. At construction it maps the layout's views into a five-slot
 * array, clears their tags and marks everything dirty. setModel and invalidateAll set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings then clears those bits and pushes
 * the model's date, description and image into the views. No observable fields are tracked, so
 * changes inside the model show up only after setModel is called again.
 */
package com.alteren.rotouch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alteren.rotouch.R;

 public class ItemImagesBindingImpl extends ItemImagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and only the untagged separator needs an explicit slot
        // (4); slots 1 to 3 are filled from the views' binding tags and slot 0 holds the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched. Slot order: 3 is
        // the date, 2 the description, 1 the image and 4 the separator.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Clears the binding tags on the mapped views once their references are held.
        this.ImagesItemDate.setTag(null);
        this.ImagesItemDesc.setTag(null);
        this.ImagesItemImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit (0x2); executeBindings tests mask 0x3, so this
                // alone makes every view refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock matches the writers in setModel and invalidateAll, so a concurrent flag
            // update is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the ID that setModel also passes to notifyPropertyChanged is handled; any other ID
        // leaves everything untouched and returns false.
        if (3 == variableId) {
            setModel((com.alteren.rotouch.data.model.Image) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.alteren.rotouch.data.model.Image Model) {
        // The model is stored before the dirty bit is set, so the next executeBindings reads the
        // new value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags together under the lock; a setModel call that arrives
        // during the view updates sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSavedDate = null;
        java.lang.String modelDescription = null;
        com.alteren.rotouch.data.model.Image model = mModel;


        // True after setModel (0x1) or invalidateAll (0x2). With a null model both strings stay
        // null, so both texts are set to null and loadImage receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.savedDate
                    modelSavedDate = model.getSavedDate();
                    // read model.description
                    modelDescription = model.getDescription();
                }
        }
        // The same mask as above, so the reads and the view writes happen in the same passes.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ImagesItemDate, modelSavedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ImagesItemDesc, modelDescription);
            com.alteren.rotouch.ui.adapters.BindingAdaptersKt.loadImage(this.ImagesItemImage, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
