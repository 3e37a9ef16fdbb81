/*
 * Binds the fragmentimages layout, whose root is a NestedScrollView. inflate first builds the tree
 * from R.layout.fragmentimages. bind then looks up eleven child views by id (three Groups, four
 * TextViews, three RecyclerViews and a LinearLayout) and passes them to the private constructor.
 * The views form three parallel sets of group, label and list, plus a wait label and a top
 * container. Any missing id ends bind with a NullPointerException naming it, so a returned binding
 * holds all eleven views.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

/**
 * Fragmentimages binding class
 */
public final class FragmentimagesBinding implements ViewBinding {
    /** NestedScrollView raíz que contiene todo el contenido de la vista con capacidad de desplazamiento */
    @androidx.annotation.NonNull
    private final NestedScrollView rootView;
    /** Grupo para las vistas relacionadas con las imágenes del cliente */
    @androidx.annotation.NonNull
    public final Group customerImagesGroup;
    /** Etiqueta de texto para el título de las imágenes del cliente */
    @androidx.annotation.NonNull
    public final TextView customerImagesLabel;
    /** RecyclerView que muestra las imágenes del cliente */
    @androidx.annotation.NonNull
    public final RecyclerView customerImagesRecyclerView;
    /** Etiqueta de texto para indicar que hay que esperar */
    @androidx.annotation.NonNull
    public final TextView pleaseWaitLabel;
    /** Grupo para las vistas relacionadas con las imágenes del estimado */
    @androidx.annotation.NonNull
    public final Group roEstimateImagesGroup;
    /** Etiqueta de texto para el título de las imágenes del estimado */
    @androidx.annotation.NonNull
    public final TextView roEstimateImagesLabel;
    /** RecyclerView que muestra las imágenes del estimado */
    @androidx.annotation.NonNull
    public final RecyclerView roEstimateImagesRecyclerView;
    /** Contenedor superior de la vista */
    @androidx.annotation.NonNull
    public final LinearLayout topContainer;
    /** Grupo para las vistas relacionadas con las imágenes del vehículo */
    @androidx.annotation.NonNull
    public final Group vehicleImagesGroup;
    /** Etiqueta de texto para el título de las imágenes del vehículo */
    @androidx.annotation.NonNull
    public final TextView vehicleImagesLabel;
    /** RecyclerView que muestra las imágenes del vehículo */
    @androidx.annotation.NonNull
    public final RecyclerView vehicleImagesRecyclerView;

    /**
     * The constructor is private and only stores its arguments. bind is responsible for having
     * checked each one for null.
     */
    private FragmentimagesBinding(@androidx.annotation.NonNull NestedScrollView rootView,
            @androidx.annotation.NonNull Group customerImagesGroup,
            @androidx.annotation.NonNull TextView customerImagesLabel,
            @androidx.annotation.NonNull RecyclerView customerImagesRecyclerView,
            @androidx.annotation.NonNull TextView pleaseWaitLabel,
            @androidx.annotation.NonNull Group roEstimateImagesGroup,
            @androidx.annotation.NonNull TextView roEstimateImagesLabel,
            @androidx.annotation.NonNull RecyclerView roEstimateImagesRecyclerView,
            @androidx.annotation.NonNull LinearLayout topContainer,
            @androidx.annotation.NonNull Group vehicleImagesGroup,
            @androidx.annotation.NonNull TextView vehicleImagesLabel,
            @androidx.annotation.NonNull RecyclerView vehicleImagesRecyclerView) {
        this.rootView = rootView;
        this.customerImagesGroup = customerImagesGroup;
        this.customerImagesLabel = customerImagesLabel;
        this.customerImagesRecyclerView = customerImagesRecyclerView;
        this.pleaseWaitLabel = pleaseWaitLabel;
        this.roEstimateImagesGroup = roEstimateImagesGroup;
        this.roEstimateImagesLabel = roEstimateImagesLabel;
        this.roEstimateImagesRecyclerView = roEstimateImagesRecyclerView;
        this.topContainer = topContainer;
        this.vehicleImagesGroup = vehicleImagesGroup;
        this.vehicleImagesLabel = vehicleImagesLabel;
        this.vehicleImagesRecyclerView = vehicleImagesRecyclerView;
    }

    /**
     * Returns the root passed to bind, typed as NestedScrollView by the cast made there.
     */
    @Override
    @androidx.annotation.NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the root detached and its layout_ attributes unresolved
     * against any container.
     */
    @androidx.annotation.NonNull
    public static FragmentimagesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentimagesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept false here so the inflater returns the NestedScrollView root itself,
        // and a parent, if given, only supplies LayoutParams. Passing attachToParent true with a
        // null parent throws on the addView below.
        View root = inflater.inflate(R.layout.fragmentimages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids in this layout are snake case, for example customer_images_group, while the fields are
     * camel case, for example customerImagesGroup.
     */
    @androidx.annotation.NonNull
    public static FragmentimagesBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The block is left by break only when a lookup returns null. Its normal end is the
        // return, so the code after it runs only for a missing view, with id still set to that
        // view's id.
        missingId: {
            // Group is a ConstraintLayout helper whose visibility is applied to the views it
            // references. It must still be present in the layout, or bind fails as it would for
            // any other view.
            id = R.id.customer_images_group;
            Group customerImagesGroup = ViewBindings.findChildViewById(rootView, id);
            if (customerImagesGroup == null) {
                break missingId;
            }

            id = R.id.customer_images_label;
            TextView customerImagesLabel = ViewBindings.findChildViewById(rootView, id);
            if (customerImagesLabel == null) {
                break missingId;
            }

            id = R.id.customer_images_recycler_view;
            RecyclerView customerImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (customerImagesRecyclerView == null) {
                break missingId;
            }

            // The wait label is required like the rest. A layout without it fails here, even
            // though it belongs to none of the three image sets.
            id = R.id.please_wait_label;
            TextView pleaseWaitLabel = ViewBindings.findChildViewById(rootView, id);
            if (pleaseWaitLabel == null) {
                break missingId;
            }

            id = R.id.ro_estimate_images_group;
            Group roEstimateImagesGroup = ViewBindings.findChildViewById(rootView, id);
            if (roEstimateImagesGroup == null) {
                break missingId;
            }

            id = R.id.ro_estimate_images_label;
            TextView roEstimateImagesLabel = ViewBindings.findChildViewById(rootView, id);
            if (roEstimateImagesLabel == null) {
                break missingId;
            }

            id = R.id.ro_estimate_images_recycler_view;
            RecyclerView roEstimateImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (roEstimateImagesRecyclerView == null) {
                break missingId;
            }

            // topContainer is a LinearLayout inside the scroll root. findChildViewById does not
            // match the root itself, so this id must sit on a descendant.
            id = R.id.top_container;
            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.vehicle_images_group;
            Group vehicleImagesGroup = ViewBindings.findChildViewById(rootView, id);
            if (vehicleImagesGroup == null) {
                break missingId;
            }

            id = R.id.vehicle_images_label;
            TextView vehicleImagesLabel = ViewBindings.findChildViewById(rootView, id);
            if (vehicleImagesLabel == null) {
                break missingId;
            }

            id = R.id.vehicle_images_recycler_view;
            RecyclerView vehicleImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (vehicleImagesRecyclerView == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The cast fails with
            // ClassCastException if bind is given a root that is not a NestedScrollView. The three
            // Group arguments and the three RecyclerView arguments share types, so their positions
            // must match the constructor exactly.
            return new FragmentimagesBinding((NestedScrollView) rootView, customerImagesGroup,
                    customerImagesLabel, customerImagesRecyclerView, pleaseWaitLabel,
                    roEstimateImagesGroup, roEstimateImagesLabel, roEstimateImagesRecyclerView,
                    topContainer, vehicleImagesGroup, vehicleImagesLabel,
                    vehicleImagesRecyclerView);
        }
        // Turns the id into its full resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
