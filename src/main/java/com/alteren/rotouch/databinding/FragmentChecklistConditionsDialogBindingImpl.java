/*
 * Concrete binding for the checklist-conditions dialog; it maps the layout's views into the
 * parent's fields and carries no bound variables. The public constructor has mapBindings walk the
 * tree into a five-slot array. The private constructor then hands slots 1 to 4 to the superclass
 * and keeps slot 0 as the root. With nothing to bind, the dirty flag only records whether
 * invalidateAll has run since the last executeBindings.
 */
package com.alteren.rotouch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alteren.rotouch.R;

public class FragmentChecklistConditionsDialogBindingImpl extends FragmentChecklistConditionsDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a fixed slot, and the constructor's casts read the same numbers, so
        // the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_label, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.checklist_conditions_recycler_view, 3);
        sViewsWithIds.put(R.id.cancel_action, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentChecklistConditionsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChecklistConditionsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            , (TextView) bindings[1]
            );
        // Slot 0 is the root layout itself, which has no entry in sViewsWithIds.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks the library for a rebind, which leads to
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist, so every id is reported as set and nothing is stored.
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
            // Clearing the flag is the whole pass; hasPendingBindings then reports false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; this initializer runs after super returns but before the
     * constructor body, where invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
