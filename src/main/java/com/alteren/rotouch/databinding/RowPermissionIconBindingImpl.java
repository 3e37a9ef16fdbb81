/*
 * Implements the permission icon binding: the root ImageView shows the drawable whose resource ID
 * is the Integer model. setModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings swaps the flags to zero under the lock. If either bit was set, it resolves the
 * drawable from the root's context and assigns it.
 */
package com.alteren.rotouch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowPermissionIconBindingImpl extends RowPermissionIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no ID-only views, so mapBindings needs just one slot, the
        // root ImageView at index 0.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RowPermissionIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowPermissionIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, replacing other bits; that bit alone already forces a full
                // recompute.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 3 is the model; a non-Integer value makes the cast throw ClassCastException.
        if (3 == variableId) {
            setModel((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable java.lang.Integer Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks a model change while keeping any pending invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps a concurrent setModel from having its
        // bit wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer model = mModel;
        android.graphics.drawable.Drawable modelEmptyDrawable = null;
        int androidxDatabindingViewDataBindingSafeUnboxModel = 0;

        // Mask 0x3 covers both setModel (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // The resource ID is unboxed only for a non-null model and then resolved with
                // getDrawable against the root view's context, so the drawable follows that
                // context's theme.
                if (model != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model)
                    androidxDatabindingViewDataBindingSafeUnboxModel = androidx.databinding.ViewDataBinding.safeUnbox(model);
                }


                // read getRoot().getContext().getDrawable(androidx.databinding.ViewDataBinding.safeUnbox(model))
                modelEmptyDrawable = getRoot().getContext().getDrawable(androidxDatabindingViewDataBindingSafeUnboxModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Guarded by the same mask, so a rebind with no pending bits leaves the image
            // untouched.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView0, modelEmptyDrawable);
        }
    }

}
