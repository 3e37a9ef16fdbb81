/*
 * Concrete binding for activity_tech_view_customer. A static table assigns seven view ids to slots
 * 1 through 7, mapBindings fills an eight-slot array from the inflated tree with the root in slot
 * 0, and the private constructor casts each slot into a field of the abstract base. No variables
 * or observed fields are bound, so the dirty-flag cycle only records that a rebind was requested
 * and clears that record when executeBindings runs.
 */
package com.alteren.rotouch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alteren.rotouch.R;

public class ActivityTechViewCustomerBindingImpl extends ActivityTechViewCustomerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor reads back; slot 0 is
        // reserved for the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.tech_view_customer_recycler_view, 3);
        sViewsWithIds.put(R.id.progress_bar_background, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.progress_bar_group, 6);
        sViewsWithIds.put(R.id.no_data_found_label, 7);
    }

    public ActivityTechViewCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTechViewCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; while it is nonzero, hasPendingBindings reports true.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, then the constructor's invalidateAll call narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
