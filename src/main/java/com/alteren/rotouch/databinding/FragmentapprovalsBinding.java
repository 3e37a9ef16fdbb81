/*
 * Connects the fragmentapprovals layout to typed fields. inflate builds the view tree from
 * R.layout.fragmentapprovals and hands the root to bind. bind looks up twenty-one child views by
 * id and passes them, with the root cast to ConstraintLayout, to the private constructor. Every
 * field is final and set once, so an instance stays tied to the one view tree it was built from,
 * and each inflate call yields new views. If any required id is absent below the root, bind throws
 * NullPointerException naming that id, so no partly filled binding can exist.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

/**
 * Fragmentapprovals binding class
 */
public final class FragmentapprovalsBinding implements ViewBinding {
    /** El ConstraintLayout raíz del layout */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    /** Botón para agregar aprobación por texto */
    @androidx.annotation.NonNull
    public final Button bAddTextApproval;
    /** Botón para guardar el número móvil */
    @androidx.annotation.NonNull
    public final Button bSaveMobileNumber;
    /** Pestaña para estimados */
    @androidx.annotation.NonNull
    public final Button buttonEstimateTab;
    /** Pestaña para autorización por texto */
    @androidx.annotation.NonNull
    public final Button buttonTextingTab;
    /** Checkbox para permitir textos */
    @androidx.annotation.NonNull
    public final CheckBox cbAllowTexting;
    /** Constraint layout para autorización de estimados */
    @androidx.annotation.NonNull
    public final ConstraintLayout clEstimateAuthorization;
    /** Constraint layout para autorización de textos */
    @androidx.annotation.NonNull
    public final ConstraintLayout clTextingAuthorization;
    /** Campo de texto para el número móvil */
    @androidx.annotation.NonNull
    public final EditText etMobilePhone;
    /** ImageView para la firma del estimado */
    @androidx.annotation.NonNull
    public final ImageView ivEstSignature;
    /** ImageView para la firma de la autorización de textos */
    @androidx.annotation.NonNull
    public final ImageView ivTextAuthSignature;
    /** TextView label */
    @androidx.annotation.NonNull
    public final TextView textView31;
    /** TextView label */
    @androidx.annotation.NonNull
    public final TextView textView46;
    /** TextView label */
    @androidx.annotation.NonNull
    public final TextView textView47;
    /** TextView label */
    @androidx.annotation.NonNull
    public final TextView textView50;
    /** TextView para el nombre del asesor */
    @androidx.annotation.NonNull
    public final TextView tvAuthAdvisor;
    /** TextView para el monto de autorización */
    @androidx.annotation.NonNull
    public final TextView tvAuthAmount;
    /** TextView para el autorizador */
    @androidx.annotation.NonNull
    public final TextView tvAuthBy;
    /** TextView para el método de contacto */
    @androidx.annotation.NonNull
    public final TextView tvAuthContactMethod;
    /** TextView para el total actual */
    @androidx.annotation.NonNull
    public final TextView tvAuthCurrentTotal;
    /** TextView para la fecha y hora de autorización */
    @androidx.annotation.NonNull
    public final TextView tvAuthDateTime;
    /** TextView para la razón de autorización */
    @androidx.annotation.NonNull
    public final TextView tvAuthReason;

    /**
     * The constructor is private, so an instance can only be obtained through bind or one of the
     * inflate methods. It only stores its arguments and relies on bind having already checked each
     * one for null.
     */
    private FragmentapprovalsBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull Button bAddTextApproval,
            @androidx.annotation.NonNull Button bSaveMobileNumber,
            @androidx.annotation.NonNull Button buttonEstimateTab,
            @androidx.annotation.NonNull Button buttonTextingTab,
            @androidx.annotation.NonNull CheckBox cbAllowTexting,
            @androidx.annotation.NonNull ConstraintLayout clEstimateAuthorization,
            @androidx.annotation.NonNull ConstraintLayout clTextingAuthorization,
            @androidx.annotation.NonNull EditText etMobilePhone,
            @androidx.annotation.NonNull ImageView ivEstSignature,
            @androidx.annotation.NonNull ImageView ivTextAuthSignature,
            @androidx.annotation.NonNull TextView textView31,
            @androidx.annotation.NonNull TextView textView46,
            @androidx.annotation.NonNull TextView textView47,
            @androidx.annotation.NonNull TextView textView50,
            @androidx.annotation.NonNull TextView tvAuthAdvisor,
            @androidx.annotation.NonNull TextView tvAuthAmount,
            @androidx.annotation.NonNull TextView tvAuthBy,
            @androidx.annotation.NonNull TextView tvAuthContactMethod,
            @androidx.annotation.NonNull TextView tvAuthCurrentTotal,
            @androidx.annotation.NonNull TextView tvAuthDateTime,
            @androidx.annotation.NonNull TextView tvAuthReason) {
        // The root is kept private and is reachable only through getRoot. The child views below
        // are public final fields that callers read directly.
        this.rootView = rootView;
        this.bAddTextApproval = bAddTextApproval;
        this.bSaveMobileNumber = bSaveMobileNumber;
        this.buttonEstimateTab = buttonEstimateTab;
        this.buttonTextingTab = buttonTextingTab;
        this.cbAllowTexting = cbAllowTexting;
        this.clEstimateAuthorization = clEstimateAuthorization;
        this.clTextingAuthorization = clTextingAuthorization;
        this.etMobilePhone = etMobilePhone;
        this.ivEstSignature = ivEstSignature;
        this.ivTextAuthSignature = ivTextAuthSignature;
        this.textView31 = textView31;
        this.textView46 = textView46;
        this.textView47 = textView47;
        this.textView50 = textView50;
        this.tvAuthAdvisor = tvAuthAdvisor;
        this.tvAuthAmount = tvAuthAmount;
        this.tvAuthBy = tvAuthBy;
        this.tvAuthContactMethod = tvAuthContactMethod;
        this.tvAuthCurrentTotal = tvAuthCurrentTotal;
        this.tvAuthDateTime = tvAuthDateTime;
        this.tvAuthReason = tvAuthReason;
    }

    /**
     * Fulfils the ViewBinding contract by returning the same object that was passed to bind, typed
     * as ConstraintLayout by the cast made there.
     */
    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment. With no container, the root's
     * layout_ attributes are not turned into LayoutParams at this point.
     */
    @androidx.annotation.NonNull
    public static FragmentapprovalsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.fragmentapprovals and binds it. attachToParent true requires a non-null
     * parent, because parent.addView is then called on it. A null parent with attachToParent true
     * throws NullPointerException.
     */
    @androidx.annotation.NonNull
    public static FragmentapprovalsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, the root still gets LayoutParams built for that container, but the
        // inflater is always told not to attach. Doing the attachment separately makes the
        // inflater return the layout root itself rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragmentapprovals, parent, false);
        if (attachToParent) {
            // Adding the view after inflation gives the same tree as letting the inflater attach
            // it, while keeping the root view in hand for binding.
            parent.addView(root);
        }
        // When attachToParent is true and bind then throws, the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Binds an already inflated tree, whether it was inflated here or elsewhere. Lookups run in a
     * fixed order and stop at the first id not found, so the method either returns a binding
     * holding every view or throws.
     */
    @androidx.annotation.NonNull
    public static FragmentapprovalsBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id currently being looked up. It is assigned before each lookup so that, when
        // a break leaves the block, it still names the view that was missing.
        int id;
        // The labelled block works as a forward jump. Each null check breaks out of it, and its
        // only normal exit is the return at its end, so the code after the block runs only for a
        // missing view.
        missingId: {
            // ViewBindings.findChildViewById searches the children of rootView, so an id placed on
            // the root view itself is not found here. The result is assigned to the declared
            // widget type, so a view of another class under this id raises ClassCastException
            // instead of the missing-id error.
            id = R.id.bAddTextApproval;
            Button bAddTextApproval = ViewBindings.findChildViewById(rootView, id);
            if (bAddTextApproval == null) {
                break missingId;
            }

            id = R.id.bSaveMobileNumber;
            Button bSaveMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (bSaveMobileNumber == null) {
                break missingId;
            }

            id = R.id.buttonEstimateTab;
            Button buttonEstimateTab = ViewBindings.findChildViewById(rootView, id);
            if (buttonEstimateTab == null) {
                break missingId;
            }

            id = R.id.buttonTextingTab;
            Button buttonTextingTab = ViewBindings.findChildViewById(rootView, id);
            if (buttonTextingTab == null) {
                break missingId;
            }

            id = R.id.cbAllowTexting;
            CheckBox cbAllowTexting = ViewBindings.findChildViewById(rootView, id);
            if (cbAllowTexting == null) {
                break missingId;
            }

            // These two ConstraintLayouts are nested containers below the root, not the root
            // itself. The root is never looked up, only cast at the end.
            id = R.id.clEstimateAuthorization;
            ConstraintLayout clEstimateAuthorization = ViewBindings.findChildViewById(rootView, id);
            if (clEstimateAuthorization == null) {
                break missingId;
            }

            id = R.id.clTextingAuthorization;
            ConstraintLayout clTextingAuthorization = ViewBindings.findChildViewById(rootView, id);
            if (clTextingAuthorization == null) {
                break missingId;
            }

            id = R.id.etMobilePhone;
            EditText etMobilePhone = ViewBindings.findChildViewById(rootView, id);
            if (etMobilePhone == null) {
                break missingId;
            }

            id = R.id.ivEstSignature;
            ImageView ivEstSignature = ViewBindings.findChildViewById(rootView, id);
            if (ivEstSignature == null) {
                break missingId;
            }

            id = R.id.ivTextAuthSignature;
            ImageView ivTextAuthSignature = ViewBindings.findChildViewById(rootView, id);
            if (ivTextAuthSignature == null) {
                break missingId;
            }

            // The four numbered TextViews are checked like every other view. Removing one from the
            // layout makes bind throw, even if no caller reads that field.
            id = R.id.textView31;
            TextView textView31 = ViewBindings.findChildViewById(rootView, id);
            if (textView31 == null) {
                break missingId;
            }

            id = R.id.textView46;
            TextView textView46 = ViewBindings.findChildViewById(rootView, id);
            if (textView46 == null) {
                break missingId;
            }

            id = R.id.textView47;
            TextView textView47 = ViewBindings.findChildViewById(rootView, id);
            if (textView47 == null) {
                break missingId;
            }

            id = R.id.textView50;
            TextView textView50 = ViewBindings.findChildViewById(rootView, id);
            if (textView50 == null) {
                break missingId;
            }

            // The seven tvAuth views are checked last. When several ids are missing, only the
            // first in this sequence is reported. For example, if both bAddTextApproval and
            // tvAuthReason are absent, the message names bAddTextApproval.
            id = R.id.tvAuthAdvisor;
            TextView tvAuthAdvisor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthAdvisor == null) {
                break missingId;
            }

            id = R.id.tvAuthAmount;
            TextView tvAuthAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthAmount == null) {
                break missingId;
            }

            id = R.id.tvAuthBy;
            TextView tvAuthBy = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthBy == null) {
                break missingId;
            }

            id = R.id.tvAuthContactMethod;
            TextView tvAuthContactMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthContactMethod == null) {
                break missingId;
            }

            id = R.id.tvAuthCurrentTotal;
            TextView tvAuthCurrentTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthCurrentTotal == null) {
                break missingId;
            }

            id = R.id.tvAuthDateTime;
            TextView tvAuthDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthDateTime == null) {
                break missingId;
            }

            id = R.id.tvAuthReason;
            TextView tvAuthReason = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthReason == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups have succeeded. The cast requires the root
            // to be a ConstraintLayout, otherwise it throws ClassCastException after all the
            // lookups. Arguments are positional and many share a type, so swapping two would still
            // compile yet wire views to the wrong fields.
            return new FragmentapprovalsBinding((ConstraintLayout) rootView, bAddTextApproval,
                    bSaveMobileNumber, buttonEstimateTab, buttonTextingTab, cbAllowTexting,
                    clEstimateAuthorization, clTextingAuthorization, etMobilePhone, ivEstSignature,
                    ivTextAuthSignature, textView31, textView46, textView47, textView50,
                    tvAuthAdvisor, tvAuthAmount, tvAuthBy, tvAuthContactMethod, tvAuthCurrentTotal,
                    tvAuthDateTime, tvAuthReason);
        }
        // The local variable reuses the label's name, which Java allows because labels have their
        // own namespace. getResourceName turns the int id into a package:type/entry string, so the
        // message identifies the id by name rather than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing at bind time means a layout that lacks a required view is caught before any
        // field could be read as null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
