/*
 * Binds the fragmentchecklists layout. inflate creates the view tree, and bind fetches a ListView
 * and two Buttons by id below the root, then stores them with the root cast to ConstraintLayout.
 * bind throws NullPointerException naming the first id it cannot find, so a returned binding
 * always holds all three views.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

/**
 * Fragmentchecklists binding class
 */
public final class FragmentchecklistsBinding implements ViewBinding {
    /** El ConstraintLayout raíz del layout */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    /** ListView que muestra la lista de checklists */
    @androidx.annotation.NonNull
    public final ListView CheckListsList;
    /** Botón para agregar una imagen de vehículo */
    @androidx.annotation.NonNull
    public final Button addVehicleImageButton;
    /** Botón para mostrar los checklists */
    @androidx.annotation.NonNull
    public final Button displayCheckListsButton;

    /**
     * The constructor is private, so instances come only from bind, which has already checked each
     * view for null.
     */
    private FragmentchecklistsBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ListView CheckListsList,
            @androidx.annotation.NonNull Button addVehicleImageButton,
            @androidx.annotation.NonNull Button displayCheckListsButton) {
        this.rootView = rootView;
        this.CheckListsList = CheckListsList;
        this.addVehicleImageButton = addVehicleImageButton;
        this.displayCheckListsButton = displayCheckListsButton;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentchecklistsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentchecklistsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false in this call, and the explicit addView below does the
        // attaching. This makes the inflater return the layout root, which bind needs, rather than
        // the parent.
        View root = inflater.inflate(R.layout.fragmentchecklists, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentchecklistsBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each lookup sets id first. A break then skips the return and reaches the error path with
        // id naming the view that was not found.
        missingId: {
            id = R.id.CheckListsList;
            ListView CheckListsList = ViewBindings.findChildViewById(rootView, id);
            if (CheckListsList == null) {
                break missingId;
            }

            id = R.id.addVehicleImageButton;
            Button addVehicleImageButton = ViewBindings.findChildViewById(rootView, id);
            if (addVehicleImageButton == null) {
                break missingId;
            }

            id = R.id.displayCheckListsButton;
            Button displayCheckListsButton = ViewBindings.findChildViewById(rootView, id);
            if (displayCheckListsButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
            return new FragmentchecklistsBinding((ConstraintLayout) rootView, CheckListsList,
                    addVehicleImageButton, displayCheckListsButton);
        }
        // Converts the failing id into its full resource name so the exception message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
