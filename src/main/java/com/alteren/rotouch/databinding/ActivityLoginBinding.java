/*
 * Inflates or wraps the activity_login layout and exposes its root plus fourteen required child
 * views: two checkboxes, four guidelines, two text inputs with their enclosing layouts, an image,
 * two labels and a sign-in view. Both inflate overloads end in bind, which checks every id in a
 * fixed order and throws at the first one missing. A returned instance therefore has no null
 * fields. Unlike most bindings shown, the root is kept as a plain View and is never cast, so bind
 * accepts a root of any type.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alteren.rotouch.R;

@SuppressWarnings("all")
public final class ActivityLoginBinding implements ViewBinding {

    /**
     * Typed as View, so getRoot offers only View methods; callers needing a specific container
     * type must cast it themselves.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final CheckBox cbStayLoggedIn;

    /**
     * Held as a plain View, so only View methods such as click listeners are available on it
     * without a cast.
     */
    @NonNull
    public final View emailSignInButton;

    @NonNull
    public final TextView forgotPasswordLabel;

    /**
     * The four guidelines are still required: removing any of them from the layout makes bind
     * throw, even though they only position other views.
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
    public final ImageView logoImageView;

    /**
     * A TextInputEditText, bound separately from passwordTextInputLayout; reading the text and
     * showing an error go through the two different fields.
     */
    @NonNull
    public final TextInputEditText password;

    @NonNull
    public final TextInputLayout passwordTextInputLayout;

    @NonNull
    public final CheckBox saveUsernameCheckbox;

    @NonNull
    public final TextInputEditText username;

    @NonNull
    public final TextInputLayout usernameTextInputLayout;

    /**
     * Private so that only bind, after finding every view, can create an instance; the arguments
     * are stored as given.
     */
    private ActivityLoginBinding(@NonNull View rootView, @NonNull CheckBox cbStayLoggedIn,
            @NonNull View emailSignInButton, @NonNull TextView forgotPasswordLabel,
            @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
            @NonNull TextView locationNameLabel, @NonNull ImageView logoImageView,
            @NonNull TextInputEditText password, @NonNull TextInputLayout passwordTextInputLayout,
            @NonNull CheckBox saveUsernameCheckbox, @NonNull TextInputEditText username,
            @NonNull TextInputLayout usernameTextInputLayout) {
        this.rootView = rootView;
        this.cbStayLoggedIn = cbStayLoggedIn;
        this.emailSignInButton = emailSignInButton;
        this.forgotPasswordLabel = forgotPasswordLabel;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.locationNameLabel = locationNameLabel;
        this.logoImageView = logoImageView;
        this.password = password;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.saveUsernameCheckbox = saveUsernameCheckbox;
        this.username = username;
        this.usernameTextInputLayout = usernameTextInputLayout;
    }

    /**
     * Returns the stored root unchanged; because it was never cast, this is whatever view bind
     * received.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, giving a detached root with no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs in
        // order to search its subtree.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // attachToParent true with a null parent fails at addView, so the two arguments must be
        // given together.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookups run in the order the constructor takes them. If both username and password were
        // absent, the block would exit at password first, and the message would name password.
        missingId: {
            id = R.id.cbStayLoggedIn;
            CheckBox cbStayLoggedIn = ViewBindings.findChildViewById(rootView, id);
            if (cbStayLoggedIn == null) {
                break missingId;
            }

            id = R.id.email_sign_in_button;
            View emailSignInButton = ViewBindings.findChildViewById(rootView, id);
            if (emailSignInButton == null) {
                break missingId;
            }

            id = R.id.forgot_password_label;
            TextView forgotPasswordLabel = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordLabel == null) {
                break missingId;
            }

            // The start, end, top and bottom guidelines are looked up one by one, so the first
            // missing one in that order is the one reported.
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

            id = R.id.logo_image_view;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.password;
            TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.password_text_input_layout;
            // The layout wrappers are looked up separately from their edit texts, so a layout with
            // the edit text but without its wrapper still fails.
            TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordTextInputLayout == null) {
                break missingId;
            }

            id = R.id.save_username_checkbox;
            CheckBox saveUsernameCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (saveUsernameCheckbox == null) {
                break missingId;
            }

            id = R.id.username;
            TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            id = R.id.username_text_input_layout;
            TextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (usernameTextInputLayout == null) {
                break missingId;
            }

            // No cast is applied to rootView, so this step cannot fail on the root's type; any
            // view whose subtree holds all fourteen ids binds.
            return new ActivityLoginBinding(rootView, cbStayLoggedIn, emailSignInButton, forgotPasswordLabel, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, locationNameLabel, logoImageView, password, passwordTextInputLayout, saveUsernameCheckbox, username, usernameTextInputLayout);
        }
        // Reached only through a break with id holding the missing view; the resource name makes
        // the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
