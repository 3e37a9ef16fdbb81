/*
 * Inflates or wraps the activity_locations layout and exposes its ConstraintLayout root, a
 * RecyclerView and a TextView label. Both inflate overloads end in bind, which checks the two ids
 * in order and throws on the first that is absent, so a returned instance always holds both child
 * views. Callers fill the list and show or hide the label through these fields.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

@SuppressWarnings("all")
public final class ActivityLocationsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView locationRecyclerView;

    /**
     * Required like the list: a layout without this label fails in bind even if the RecyclerView
     * is present.
     */
    @NonNull
    public final TextView noLocationsFoundLabel;

    private ActivityLocationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView locationRecyclerView, @NonNull TextView noLocationsFoundLabel) {
        this.rootView = rootView;
        this.locationRecyclerView = locationRecyclerView;
        this.noLocationsFoundLabel = noLocationsFoundLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root, so bind receives the
        // ConstraintLayout itself rather than the parent.
        View root = inflater.inflate(R.layout.activity_locations, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The list is looked up first, so when both views are missing the exception names
        // location_recycler_view.
        missingId: {
            id = R.id.location_recycler_view;
            RecyclerView locationRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (locationRecyclerView == null) {
                break missingId;
            }

            id = R.id.no_locations_found_label;
            TextView noLocationsFoundLabel = ViewBindings.findChildViewById(rootView, id);
            if (noLocationsFoundLabel == null) {
                break missingId;
            }

            // The root is cast only after both lookups pass; any other root type raises
            // ClassCastException.
            return new ActivityLocationsBinding((ConstraintLayout) rootView, locationRecyclerView,
                    noLocationsFoundLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
