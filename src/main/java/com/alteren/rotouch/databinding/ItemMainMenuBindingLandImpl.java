package com.alteren.rotouch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alteren.rotouch.BR;

/**
 * Landscape binding of item_main_menu ("layout-land/item_main_menu_0"), used in the two-column
 * grid. Besides colour, icon and texts, the card's width percentage follows model.lastIndex: the
 * odd last tile spans both columns, so its card is narrowed to half the row (0.5) to keep the size
 * of the other tiles; every other tile fills its cell (1.0).
 */
public class ItemMainMenuBindingLandImpl extends ItemMainMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card has an id but is also bound, so it is reached through its tag like the rest.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemMainMenuBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 card, 2 icon, 3 heading, 4 label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMainMenuBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.mainMenuCardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; setModel adds 0x1. Both pass the 0x3 mask.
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
        if (BR.model == variableId) {
            setModel((com.alteren.rotouch.MainMenuActivity.MainMenu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.alteren.rotouch.MainMenuActivity.MainMenu Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.alteren.rotouch.MainMenuActivity.MainMenu model = mModel;
        // model.cardBackgroundColor
        int modelCardBackgroundColor = 0;
        // model.icon
        android.graphics.drawable.Drawable modelIcon = null;
        // model.heading
        java.lang.String modelHeading = null;
        // model.label
        java.lang.String modelLabel = null;
        // model.lastIndex
        java.lang.Boolean modelLastIndex = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(model.lastIndex)
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLastIndex = false;
        // model.lastIndex ? 0.5f : 1.0f
        float modelLastIndex05f10f = 0f;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.cardBackgroundColor
                    modelCardBackgroundColor = model.getCardBackgroundColor();
                    // read model.icon
                    modelIcon = model.getIcon();
                    // read model.heading
                    modelHeading = model.getHeading();
                    // read model.label
                    modelLabel = model.getLabel();
                    // read model.lastIndex
                    modelLastIndex = model.getLastIndex();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.lastIndex)
                // A lastIndex that was never set (null) unboxes to false.
                androidxDatabindingViewDataBindingSafeUnboxModelLastIndex = androidx.databinding.ViewDataBinding.safeUnbox(modelLastIndex);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelLastIndex) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.lastIndex ? 0.5f : 1.0f
                modelLastIndex05f10f = ((androidxDatabindingViewDataBindingSafeUnboxModelLastIndex) ? (0.5f) : (1.0f));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mainMenuCardView.setCardBackgroundColor(modelCardBackgroundColor);
            com.alteren.rotouch.ui.adapters.BindingAdaptersKt.setLayoutConstraintWidthPercent(this.mainMenuCardView, modelLastIndex05f10f);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, modelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelHeading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.lastIndex ? 0.5f : 1.0f
        flag 3 (0x8L): model.lastIndex ? 0.5f : 1.0f
    flag mapping end*/
    //end
}
