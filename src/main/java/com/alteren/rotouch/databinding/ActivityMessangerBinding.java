/*
 * Inflates or wraps the activity_messanger layout and exposes its ConstraintLayout root, a
 * ListView, an EditText, a nested ConstraintLayout, a CardView and a floating action button. Both
 * inflate overloads end in bind, which checks the five ids in order and throws at the first one
 * missing. A returned instance therefore holds non-null references to every child.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alteren.rotouch.R;

@SuppressWarnings("all")
public final class ActivityMessangerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Capitalised like its resource id R.id.MessangerList, which bind uses unchanged.
     */
    @NonNull
    public final ListView MessangerList;

    @NonNull
    public final EditText SendTechMessage;

    /**
     * A ConstraintLayout inside the root ConstraintLayout; it is bound separately, so its id must
     * be present as well.
     */
    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final CardView messageCardView;

    @NonNull
    public final FloatingActionButton sendFab;

    private ActivityMessangerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ListView MessangerList, @NonNull EditText SendTechMessage,
            @NonNull ConstraintLayout bottomContainer, @NonNull CardView messageCardView,
            @NonNull FloatingActionButton sendFab) {
        this.rootView = rootView;
        this.MessangerList = MessangerList;
        this.SendTechMessage = SendTechMessage;
        this.bottomContainer = bottomContainer;
        this.messageCardView = messageCardView;
        this.sendFab = sendFab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessangerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessangerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself rather than the parent, so bind gets the
        // ConstraintLayout it will cast.
        View root = inflater.inflate(R.layout.activity_messanger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessangerBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Checks run in constructor order. With SendTechMessage absent, the block exits at that id
        // and the three later views are not searched.
        missingId: {
            id = R.id.MessangerList;
            ListView MessangerList = ViewBindings.findChildViewById(rootView, id);
            if (MessangerList == null) {
                break missingId;
            }

            id = R.id.SendTechMessage;
            EditText SendTechMessage = ViewBindings.findChildViewById(rootView, id);
            if (SendTechMessage == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.message_card_view;
            CardView messageCardView = ViewBindings.findChildViewById(rootView, id);
            if (messageCardView == null) {
                break missingId;
            }

            id = R.id.send_fab;
            FloatingActionButton sendFab = ViewBindings.findChildViewById(rootView, id);
            if (sendFab == null) {
                break missingId;
            }

            // The root is cast only after all five children are found; a root of another type
            // fails here.
            return new ActivityMessangerBinding((ConstraintLayout) rootView, MessangerList,
                    SendTechMessage, bottomContainer, messageCardView, sendFab);
        }
        // Only reached after a break. The failing id's resource name is built into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
