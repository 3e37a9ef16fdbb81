/*
 * Binds the fragmentcustveh2 layout, whose root is a LinearLayout. inflate builds the view tree,
 * and bind fetches seventeen child views by id: twelve TextViews, three Buttons, a GridLayout and
 * an ImageView. These are passed to the private constructor. The lookups stop at the first id that
 * is not found, and bind then throws NullPointerException carrying that id's resource name, so a
 * returned binding has every field set. Fields are final and set once, so an instance stays tied
 * to the single view tree it was built from.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

/**
 * Fragmentcustveh2 binding class
 */
public final class Fragmentcustveh2Binding implements ViewBinding {
    /** LinearLayout raíz que contiene todos los componentes visuales del fragmento */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    /** TextView que muestra la dirección del cliente */
    @androidx.annotation.NonNull
    public final TextView ROCustomerAddress;
    /** TextView que muestra la ciudad del cliente */
    @androidx.annotation.NonNull
    public final TextView ROCustomerCity;
    /** TextView que muestra el email del cliente */
    @androidx.annotation.NonNull
    public final TextView ROCustomerEmail;
    /** TextView que muestra el nombre del cliente */
    @androidx.annotation.NonNull
    public final TextView ROCustomerName;
    /** TextView que muestra el teléfono del cliente */
    @androidx.annotation.NonNull
    public final TextView ROCustomerPhone;
    /** TextView que muestra el motor del vehículo */
    @androidx.annotation.NonNull
    public final TextView ROVehicleEngine;
    /** TextView que muestra la placa del vehículo */
    @androidx.annotation.NonNull
    public final TextView ROVehicleLicense;
    /** TextView que muestra la marca del vehículo */
    @androidx.annotation.NonNull
    public final TextView ROVehicleMake;
    /** TextView que muestra el kilometraje del vehículo */
    @androidx.annotation.NonNull
    public final TextView ROVehicleMileage;
    /** TextView que muestra el modelo del vehículo */
    @androidx.annotation.NonNull
    public final TextView ROVehicleModel;
    /** TextView que muestra el VIN del vehículo */
    @androidx.annotation.NonNull
    public final TextView ROVehicleVIN;
    /** TextView que muestra el año del vehículo */
    @androidx.annotation.NonNull
    public final TextView ROVehicleYear;
    /** Botón para editar la información del cliente */
    @androidx.annotation.NonNull
    public final Button btnEditCustomer;
    /** Botón para editar la información del vehículo */
    @androidx.annotation.NonNull
    public final Button btnEditVehicle;
    /** Botón para agregar imagen del vehículo */
    @androidx.annotation.NonNull
    public final Button buttonAddVehicleImage;
    /** GridLayout del fragmento */
    @androidx.annotation.NonNull
    public final GridLayout gridLayout;
    /** ImageView que muestra la imagen del vehículo */
    @androidx.annotation.NonNull
    public final ImageView imageViewVehicle;

    /**
     * The constructor is private, so the only route to an instance is bind, called directly or
     * through inflate, which has already made sure every argument was found.
     */
    private Fragmentcustveh2Binding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView ROCustomerAddress,
            @androidx.annotation.NonNull TextView ROCustomerCity,
            @androidx.annotation.NonNull TextView ROCustomerEmail,
            @androidx.annotation.NonNull TextView ROCustomerName,
            @androidx.annotation.NonNull TextView ROCustomerPhone,
            @androidx.annotation.NonNull TextView ROVehicleEngine,
            @androidx.annotation.NonNull TextView ROVehicleLicense,
            @androidx.annotation.NonNull TextView ROVehicleMake,
            @androidx.annotation.NonNull TextView ROVehicleMileage,
            @androidx.annotation.NonNull TextView ROVehicleModel,
            @androidx.annotation.NonNull TextView ROVehicleVIN,
            @androidx.annotation.NonNull TextView ROVehicleYear,
            @androidx.annotation.NonNull Button btnEditCustomer,
            @androidx.annotation.NonNull Button btnEditVehicle,
            @androidx.annotation.NonNull Button buttonAddVehicleImage,
            @androidx.annotation.NonNull GridLayout gridLayout,
            @androidx.annotation.NonNull ImageView imageViewVehicle) {
        // The LinearLayout root is private and reachable only through getRoot. The child views are
        // public final fields.
        this.rootView = rootView;
        this.ROCustomerAddress = ROCustomerAddress;
        this.ROCustomerCity = ROCustomerCity;
        this.ROCustomerEmail = ROCustomerEmail;
        this.ROCustomerName = ROCustomerName;
        this.ROCustomerPhone = ROCustomerPhone;
        this.ROVehicleEngine = ROVehicleEngine;
        this.ROVehicleLicense = ROVehicleLicense;
        this.ROVehicleMake = ROVehicleMake;
        this.ROVehicleMileage = ROVehicleMileage;
        this.ROVehicleModel = ROVehicleModel;
        this.ROVehicleVIN = ROVehicleVIN;
        this.ROVehicleYear = ROVehicleYear;
        this.btnEditCustomer = btnEditCustomer;
        this.btnEditVehicle = btnEditVehicle;
        this.buttonAddVehicleImage = buttonAddVehicleImage;
        this.gridLayout = gridLayout;
        this.imageViewVehicle = imageViewVehicle;
    }

    /**
     * Returns the view passed to bind, typed as LinearLayout by the cast performed there.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root's layout_ attributes therefore have no
     * container to be resolved against yet.
     */
    @androidx.annotation.NonNull
    public static Fragmentcustveh2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. With a null parent, parent.addView throws
     * NullPointerException.
     */
    @androidx.annotation.NonNull
    public static Fragmentcustveh2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false in the inflater call so that it returns the layout root and
        // not the parent. When a parent is given, it still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.fragmentcustveh2, parent, false);
        if (attachToParent) {
            // If bind then throws, the root has already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that has these ids below a LinearLayout root, whether the tree was
     * inflated here or elsewhere.
     */
    @androidx.annotation.NonNull
    public static Fragmentcustveh2Binding bind(@androidx.annotation.NonNull View rootView) {
        // Keeps the id under lookup so the error path after the block can name the one that was
        // missing.
        int id;
        // The labelled block ends in a return, so leaving it by break is the only way to reach the
        // throw below.
        missingId: {
            // Each findChildViewById looks among the root's descendants, not at the root itself.
            // The result is assigned to the declared widget type, so a view of another class under
            // the id raises ClassCastException instead of the missing-id error.
            id = R.id.ROCustomerAddress;
            TextView ROCustomerAddress = ViewBindings.findChildViewById(rootView, id);
            if (ROCustomerAddress == null) {
                break missingId;
            }

            id = R.id.ROCustomerCity;
            TextView ROCustomerCity = ViewBindings.findChildViewById(rootView, id);
            if (ROCustomerCity == null) {
                break missingId;
            }

            id = R.id.ROCustomerEmail;
            TextView ROCustomerEmail = ViewBindings.findChildViewById(rootView, id);
            if (ROCustomerEmail == null) {
                break missingId;
            }

            id = R.id.ROCustomerName;
            TextView ROCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (ROCustomerName == null) {
                break missingId;
            }

            id = R.id.ROCustomerPhone;
            TextView ROCustomerPhone = ViewBindings.findChildViewById(rootView, id);
            if (ROCustomerPhone == null) {
                break missingId;
            }

            // The vehicle TextViews are checked after the customer ones. This order only decides
            // which id is reported when several are missing.
            id = R.id.ROVehicleEngine;
            TextView ROVehicleEngine = ViewBindings.findChildViewById(rootView, id);
            if (ROVehicleEngine == null) {
                break missingId;
            }

            id = R.id.ROVehicleLicense;
            TextView ROVehicleLicense = ViewBindings.findChildViewById(rootView, id);
            if (ROVehicleLicense == null) {
                break missingId;
            }

            id = R.id.ROVehicleMake;
            TextView ROVehicleMake = ViewBindings.findChildViewById(rootView, id);
            if (ROVehicleMake == null) {
                break missingId;
            }

            id = R.id.ROVehicleMileage;
            TextView ROVehicleMileage = ViewBindings.findChildViewById(rootView, id);
            if (ROVehicleMileage == null) {
                break missingId;
            }

            id = R.id.ROVehicleModel;
            TextView ROVehicleModel = ViewBindings.findChildViewById(rootView, id);
            if (ROVehicleModel == null) {
                break missingId;
            }

            id = R.id.ROVehicleVIN;
            TextView ROVehicleVIN = ViewBindings.findChildViewById(rootView, id);
            if (ROVehicleVIN == null) {
                break missingId;
            }

            id = R.id.ROVehicleYear;
            TextView ROVehicleYear = ViewBindings.findChildViewById(rootView, id);
            if (ROVehicleYear == null) {
                break missingId;
            }

            // The three Buttons are looked up and stored, but this class sets no listeners on
            // them.
            id = R.id.btnEditCustomer;
            Button btnEditCustomer = ViewBindings.findChildViewById(rootView, id);
            if (btnEditCustomer == null) {
                break missingId;
            }

            id = R.id.btnEditVehicle;
            Button btnEditVehicle = ViewBindings.findChildViewById(rootView, id);
            if (btnEditVehicle == null) {
                break missingId;
            }

            id = R.id.buttonAddVehicleImage;
            Button buttonAddVehicleImage = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddVehicleImage == null) {
                break missingId;
            }

            // The layout id here is grid_layout, while the field is gridLayout, so search the
            // layout file for grid_layout rather than the field name.
            id = R.id.grid_layout;
            GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }

            id = R.id.imageViewVehicle;
            ImageView imageViewVehicle = ViewBindings.findChildViewById(rootView, id);
            if (imageViewVehicle == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. rootView is cast to LinearLayout,
            // and any other root type throws ClassCastException. Arguments are positional and most
            // share the TextView type, so reordering them would still compile yet bind views to
            // the wrong fields.
            return new Fragmentcustveh2Binding((LinearLayout) rootView, ROCustomerAddress,
                    ROCustomerCity, ROCustomerEmail, ROCustomerName, ROCustomerPhone,
                    ROVehicleEngine, ROVehicleLicense, ROVehicleMake, ROVehicleMileage,
                    ROVehicleModel, ROVehicleVIN, ROVehicleYear, btnEditCustomer, btnEditVehicle,
                    buttonAddVehicleImage, gridLayout, imageViewVehicle);
        }
        // The local name reuses the label name, which Java allows because labels live in their own
        // namespace. getResourceName turns the int id into a package:type/entry string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing at bind time means a layout lacking a required view is caught before any field
        // could be read as null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
