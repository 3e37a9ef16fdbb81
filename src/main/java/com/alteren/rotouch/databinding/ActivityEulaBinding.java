/*
 * Inflates or wraps the activity_eula layout and hands back its LinearLayout root together with
 * one required WebView. Both inflate overloads end in bind, which throws if the WebView id is
 * absent, so a returned instance always has both references set.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

@SuppressWarnings("all")
public final class ActivityEulaBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child this layout binds; bind fails rather than leaving it null.
     */
    @NonNull
    public final WebView eulaView;

    private ActivityEulaBinding(@NonNull LinearLayout rootView, @NonNull WebView eulaView) {
        this.rootView = rootView;
        this.eulaView = eulaView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root itself, which bind then needs to be a
        // LinearLayout.
        View root = inflater.inflate(R.layout.activity_eula, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEulaBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.eula_view;
            WebView eulaView = ViewBindings.findChildViewById(rootView, id);
            if (eulaView == null) {
                break missingId;
            }

            // The cast runs after the WebView lookup succeeds, so a root of another type raises
            // ClassCastException here.
            return new ActivityEulaBinding((LinearLayout) rootView, eulaView);
        }
        // Reached only when eula_view was not found; its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
