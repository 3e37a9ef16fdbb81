/*
 * Inflates or wraps the activity_mainmenu layout and exposes its ScrollView root plus ten required
 * children: three text labels and a user label, a floating action button, four guidelines and a
 * RecyclerView. Both inflate overloads end in bind, which looks up each id in turn and throws on
 * the first absent one, so a returned instance has every field set. The binding only holds
 * references; callers populate the list and labels through these fields after showing getRoot.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alteren.rotouch.R;

@SuppressWarnings("all")
public final class ActivityMainmenuBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    /**
     * Starts with a capital letter, matching its resource id R.id.MainMenuUserLabel; renaming the
     * field would not change the id that bind looks up.
     */
    @NonNull
    public final TextView MainMenuUserLabel;

    @NonNull
    public final FloatingActionButton chatFab;

    /**
     * Required like the visible views: bind throws if any of the four guidelines is missing from
     * the layout.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final TextView locationNameLabel;

    @NonNull
    public final RecyclerView mainMenuRecyclerView;

    @NonNull
    public final TextView noPermissionLabel;

    @NonNull
    public final TextView numberOfMessagesLabel;

    /**
     * Private, so instances exist only after bind has found all ten children; the values are
     * assigned one to one.
     */
    private ActivityMainmenuBinding(@NonNull ScrollView rootView,
            @NonNull TextView MainMenuUserLabel, @NonNull FloatingActionButton chatFab,
            @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
            @NonNull TextView locationNameLabel, @NonNull RecyclerView mainMenuRecyclerView,
            @NonNull TextView noPermissionLabel, @NonNull TextView numberOfMessagesLabel) {
        this.rootView = rootView;
        this.MainMenuUserLabel = MainMenuUserLabel;
        this.chatFab = chatFab;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.locationNameLabel = locationNameLabel;
        this.mainMenuRecyclerView = mainMenuRecyclerView;
        this.noPermissionLabel = noPermissionLabel;
        this.numberOfMessagesLabel = numberOfMessagesLabel;
    }

    /**
     * Narrows the return type to ScrollView, so scroll methods on the root need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainmenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainmenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the layout root itself, which is the view that
        // bind casts to ScrollView.
        View root = inflater.inflate(R.layout.activity_mainmenu, parent, false);
        // When attaching, parent must be non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainmenuBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookups follow constructor order, starting with MainMenuUserLabel. If chat_fab and the
        // list are both absent, the block exits at chat_fab and the list is never searched.
        missingId: {
            id = R.id.MainMenuUserLabel;
            TextView MainMenuUserLabel = ViewBindings.findChildViewById(rootView, id);
            if (MainMenuUserLabel == null) {
                break missingId;
            }

            id = R.id.chat_fab;
            FloatingActionButton chatFab = ViewBindings.findChildViewById(rootView, id);
            if (chatFab == null) {
                break missingId;
            }

            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.location_name_label;
            TextView locationNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (locationNameLabel == null) {
                break missingId;
            }

            id = R.id.main_menu_recycler_view;
            RecyclerView mainMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mainMenuRecyclerView == null) {
                break missingId;
            }

            id = R.id.no_permission_label;
            TextView noPermissionLabel = ViewBindings.findChildViewById(rootView, id);
            if (noPermissionLabel == null) {
                break missingId;
            }

            id = R.id.number_of_messages_label;
            TextView numberOfMessagesLabel = ViewBindings.findChildViewById(rootView, id);
            if (numberOfMessagesLabel == null) {
                break missingId;
            }

            // The cast comes after all ten lookups pass, so a non-ScrollView root fails here with
            // a ClassCastException instead of the missing-view exception.
            return new ActivityMainmenuBinding((ScrollView) rootView, MainMenuUserLabel, chatFab,
                    guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, locationNameLabel,
                    mainMenuRecyclerView, noPermissionLabel, numberOfMessagesLabel);
        }
        // id still holds the value set just before the failed lookup, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
