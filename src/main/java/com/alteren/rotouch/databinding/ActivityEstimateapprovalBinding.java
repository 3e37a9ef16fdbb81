/*
 * Inflates the activity_estimateapproval layout, or wraps one already inflated, and exposes its
 * ScrollView root plus eighteen required child views as final public fields. Both inflate
 * overloads end in bind, which looks up every id in a fixed order and throws at the first one it
 * cannot find. A returned instance therefore always holds non-null references for every field. The
 * object only keeps references to views: callers read and change the screen through these fields
 * after putting getRoot on screen.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing this
 * layout; every other view is reached only through the public fields.
 */
@SuppressWarnings("all")
public final class ActivityEstimateapprovalBinding implements ViewBinding {

    /**
     * Declared ahead of rootView but assigned by name in the constructor like the rest, so the
     * order of the field declarations has no effect on binding.
     */
    @NonNull
    public final ImageView ivEstSignature2;

    /**
     * Kept private and exposed only through getRoot, which returns the ScrollView type rather than
     * a plain View.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button bAuthContactMethod;

    @NonNull
    public final Button bGetAuthSignature;

    @NonNull
    public final Button bSetApprovalDate;

    @NonNull
    public final Button bSetApprovalTime;

    @NonNull
    public final EditText etEAAuthBy;

    @NonNull
    public final EditText etEAPersonName;

    @NonNull
    public final EditText etEAPhone;

    @NonNull
    public final EditText etEAReason;

    @NonNull
    public final EditText etEATotalAmount;

    @NonNull
    public final TextView textView49;

    @NonNull
    public final TextView textView51;

    @NonNull
    public final TextView textView53;

    @NonNull
    public final TextView textView55;

    @NonNull
    public final TextView textView57;

    @NonNull
    public final TextView textView59;

    @NonNull
    public final TextView textView60;

    @NonNull
    public final TextView textView61;

    /**
     * Private so that instances come only from bind, after each view has been found; the arguments
     * are stored one to one with no further checks.
     */
    private ActivityEstimateapprovalBinding(@NonNull ScrollView rootView, @NonNull Button bAuthContactMethod,
            @NonNull Button bGetAuthSignature, @NonNull Button bSetApprovalDate, @NonNull Button bSetApprovalTime,
            @NonNull EditText etEAAuthBy, @NonNull EditText etEAPersonName, @NonNull EditText etEAPhone,
            @NonNull EditText etEAReason, @NonNull EditText etEATotalAmount, @NonNull ImageView ivEstSignature2,
            @NonNull TextView textView49, @NonNull TextView textView51, @NonNull TextView textView53,
            @NonNull TextView textView55, @NonNull TextView textView57, @NonNull TextView textView59,
            @NonNull TextView textView60, @NonNull TextView textView61) {
        this.rootView = rootView;
        this.bAuthContactMethod = bAuthContactMethod;
        this.bGetAuthSignature = bGetAuthSignature;
        this.bSetApprovalDate = bSetApprovalDate;
        this.bSetApprovalTime = bSetApprovalTime;
        this.etEAAuthBy = etEAAuthBy;
        this.etEAPersonName = etEAPersonName;
        this.etEAPhone = etEAPhone;
        this.etEAReason = etEAReason;
        this.etEATotalAmount = etEATotalAmount;
        this.ivEstSignature2 = ivEstSignature2;
        this.textView49 = textView49;
        this.textView51 = textView51;
        this.textView53 = textView53;
        this.textView55 = textView55;
        this.textView57 = textView57;
        this.textView59 = textView59;
        this.textView60 = textView60;
        this.textView61 = textView61;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView, so callers can use scrolling methods
     * on the root without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a container and stays
     * detached, ready to be handed to setContentView.
     */
    @NonNull
    public static ActivityEstimateapprovalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, lets LayoutInflater build layout params for the root even though
     * attaching is done separately below.
     */
    @NonNull
    public static ActivityEstimateapprovalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // which is the view bind must receive.
        View root = inflater.inflate(R.layout.activity_estimateapproval, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so if a view is missing the exception is thrown
        // with the root already added to the parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all eighteen ids, but the root itself must be a
     * ScrollView because of the cast before construction.
     */
    @NonNull
    public static ActivityEstimateapprovalBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Each step stores its id before searching, so a break carries the id that failed. For
        // example, if etEAPhone is absent, the block exits with id equal to R.id.etEAPhone and the
        // nine later lookups never run.
        missingId: {
            id = R.id.bAuthContactMethod;
            Button bAuthContactMethod = ViewBindings.findChildViewById(rootView, id);
            if (bAuthContactMethod == null) {
                break missingId;
            }

            id = R.id.bGetAuthSignature;
            Button bGetAuthSignature = ViewBindings.findChildViewById(rootView, id);
            if (bGetAuthSignature == null) {
                break missingId;
            }

            id = R.id.bSetApprovalDate;
            Button bSetApprovalDate = ViewBindings.findChildViewById(rootView, id);
            if (bSetApprovalDate == null) {
                break missingId;
            }

            id = R.id.bSetApprovalTime;
            Button bSetApprovalTime = ViewBindings.findChildViewById(rootView, id);
            if (bSetApprovalTime == null) {
                break missingId;
            }

            id = R.id.etEAAuthBy;
            EditText etEAAuthBy = ViewBindings.findChildViewById(rootView, id);
            if (etEAAuthBy == null) {
                break missingId;
            }

            id = R.id.etEAPersonName;
            EditText etEAPersonName = ViewBindings.findChildViewById(rootView, id);
            if (etEAPersonName == null) {
                break missingId;
            }

            id = R.id.etEAPhone;
            EditText etEAPhone = ViewBindings.findChildViewById(rootView, id);
            if (etEAPhone == null) {
                break missingId;
            }

            id = R.id.etEAReason;
            EditText etEAReason = ViewBindings.findChildViewById(rootView, id);
            if (etEAReason == null) {
                break missingId;
            }

            id = R.id.etEATotalAmount;
            EditText etEATotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (etEATotalAmount == null) {
                break missingId;
            }

            id = R.id.ivEstSignature2;
            ImageView ivEstSignature2 = ViewBindings.findChildViewById(rootView, id);
            if (ivEstSignature2 == null) {
                break missingId;
            }

            id = R.id.textView49;
            TextView textView49 = ViewBindings.findChildViewById(rootView, id);
            if (textView49 == null) {
                break missingId;
            }

            id = R.id.textView51;
            TextView textView51 = ViewBindings.findChildViewById(rootView, id);
            if (textView51 == null) {
                break missingId;
            }

            id = R.id.textView53;
            TextView textView53 = ViewBindings.findChildViewById(rootView, id);
            if (textView53 == null) {
                break missingId;
            }

            id = R.id.textView55;
            TextView textView55 = ViewBindings.findChildViewById(rootView, id);
            if (textView55 == null) {
                break missingId;
            }

            id = R.id.textView57;
            TextView textView57 = ViewBindings.findChildViewById(rootView, id);
            if (textView57 == null) {
                break missingId;
            }

            id = R.id.textView59;
            TextView textView59 = ViewBindings.findChildViewById(rootView, id);
            if (textView59 == null) {
                break missingId;
            }

            id = R.id.textView60;
            TextView textView60 = ViewBindings.findChildViewById(rootView, id);
            if (textView60 == null) {
                break missingId;
            }

            id = R.id.textView61;
            TextView textView61 = ViewBindings.findChildViewById(rootView, id);
            if (textView61 == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded; a root of another type fails
            // here with a ClassCastException rather than the missing-view exception.
            return new ActivityEstimateapprovalBinding((ScrollView) rootView, bAuthContactMethod,
                    bGetAuthSignature, bSetApprovalDate, bSetApprovalTime, etEAAuthBy, etEAPersonName,
                    etEAPhone, etEAReason, etEATotalAmount, ivEstSignature2, textView49, textView51,
                    textView53, textView55, textView57, textView59, textView60, textView61);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the message names the view instead of giving a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
