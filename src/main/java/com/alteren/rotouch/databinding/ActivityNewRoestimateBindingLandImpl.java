package com.alteren.rotouch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Landscape binding of activity_new_roestimate ("layout-land/activity_new_roestimate_0"), with
 * the customer and vehicle searches side by side. The landscape layout holds the same bound views
 * under the same tags, so it binds exactly as portrait does: the search inputs and buttons are
 * only looked up, and the scan buttons call activity.startROFromScan(true) for a VIN or barcode and
 * startROFromScan(false) for a plate.
 */
public class ActivityNewRoestimateBindingLandImpl extends ActivityNewRoestimateBindingImpl {

    public ActivityNewRoestimateBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
