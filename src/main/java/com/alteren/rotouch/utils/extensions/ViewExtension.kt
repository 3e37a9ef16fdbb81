/*
 * Android view helpers used across the app's screens: showing and hiding views, tinting by color
 * resource id, loading images with Glide, toasts, alert dialogs, hiding the keyboard, fade
 * animations and running code once a view is laid out. The image loaders share one pattern: a
 * fresh spinner from getCircularProgressDrawable as placeholder and a common error drawable. They
 * differ only in source type (url or bitmap), crop mode and whether a 750 ms cross-fade runs. The
 * last block restates several extensions as plain functions that take the target as an argument,
 * renamed on the JVM with JvmName.
 */
package com.alteren.rotouch.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.alteren.rotouch.R
import com.alteren.rotouch.utils.GlideApp

/**
 * Passing attachToRoot false returns the inflated view itself with this parent's layout params
 * applied; adding it to the group is left to the caller, as adapters need.
 */
fun ViewGroup.inflate(layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * GONE also frees the view's layout space, unlike INVISIBLE.
 */
fun View.hideView() {
    visibility = View.GONE
}

/**
 * colorRes is a color resource id, resolved to a color int first; valueOf gives one color for
 * every state.
 */
fun Button.setBackgroundTintList(colorRes: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(this.context, colorRes)))
}

/**
 * Despite the name this tints the image content through a color filter, not the background; SRC_IN
 * keeps the drawable's shape and alpha but replaces its colors.
 */
fun ImageButton.setBackgroundTint(colorRes: Int) {
    this.setColorFilter(
        ContextCompat.getColor(this.context, colorRes),
        android.graphics.PorterDuff.Mode.SRC_IN
    )
}

fun TextView.setTextColor(colorRes: Int) {
    setTextColor(ContextCompat.getColor(this.context, colorRes))
}

/**
 * Resolves the resource id to a color int, then applies it for every text state.
 */
fun Button.setButtonTextColor(colorRes: Int) {
    setTextColor(ContextCompat.getColor(this.context, colorRes))
}

/**
 * A null url makes Glide fail the request, so the error drawable shows; no fallback drawable is
 * set.
 */
fun ImageView.loadImageFitCenter(url: String?, fitCenter: Boolean = false) {
    val context = context
    // Each call builds its own spinner, already running, shown until the request finishes.
    val circularProgressDrawable = getCircularProgressDrawable(context)
    // fitCenter scales the whole image inside the view, keeping aspect ratio; without an explicit
    // transform Glide derives one from the ImageView's scale type.
    if (fitCenter) {
        GlideApp.with(context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade(750))
            .placeholder(circularProgressDrawable)
            .error(R.drawable.vehicle_placeholder_grey_bg)
            .fitCenter()
            .into(this)
    } else {
        GlideApp.with(context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade(750))
            .placeholder(circularProgressDrawable)
            .error(R.drawable.vehicle_placeholder_grey_bg)
            .into(this)
    }

}

fun ImageView.loadImage(url: String?, centerCrop: Boolean = false) {
    val context = context
    val circularProgressDrawable = getCircularProgressDrawable(context)
    // centerCrop fills the view and crops whatever overflows, keeping aspect ratio.
    if (centerCrop) {
        GlideApp.with(context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade(750))
            .placeholder(circularProgressDrawable)
            .error(R.drawable.vehicle_placeholder_grey_bg)
            .centerCrop()
            .into(this)
    } else {
        GlideApp.with(context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade(750))
            .placeholder(circularProgressDrawable)
            .error(R.drawable.vehicle_placeholder_grey_bg)
            .into(this)
    }

}


// Same as loadImage, without the cross-fade transition.
fun ImageView.loadImageCenterCropWithOutTransition(url: String?, centerCrop: Boolean = false) {
    val context = context
    val circularProgressDrawable = getCircularProgressDrawable(context)
    if (centerCrop) {
        GlideApp.with(context)
            .load(url)
            .placeholder(circularProgressDrawable)
            .error(R.drawable.vehicle_placeholder_grey_bg)
            .centerCrop()
            .into(this)
    } else {
        GlideApp.with(context)
            .load(url)
            .placeholder(circularProgressDrawable)
            .error(R.drawable.vehicle_placeholder_grey_bg)
            .into(this)
    }

}

// Same as loadImageFitCenter, without the cross-fade transition.
fun ImageView.loadImageFitCenterWithOutTransition(url: String?, fitCenter: Boolean = false) {
    val context = context
    val circularProgressDrawable = getCircularProgressDrawable(context)
    if (fitCenter) {
        GlideApp.with(context)
            .load(url)
            .placeholder(circularProgressDrawable)
            .error(R.drawable.vehicle_placeholder_grey_bg)
            .fitCenter()
            .into(this)
    } else {
        GlideApp.with(context)
            .load(url)
            .placeholder(circularProgressDrawable)
            .error(R.drawable.vehicle_placeholder_grey_bg)
            .into(this)
    }

}

/**
 * Bitmap overload: Glide takes the in-memory bitmap as its model, so nothing is fetched; a null
 * bitmap ends in the error drawable.
 */
fun ImageView.loadImageFitCenterWithOutTransition(bitmap: Bitmap?, fitCenter: Boolean = false) {
    val context = context
    val circularProgressDrawable = getCircularProgressDrawable(context)
    if (fitCenter) {
        GlideApp.with(context)
            .load(bitmap)
            .placeholder(circularProgressDrawable)
            .error(R.drawable.vehicle_placeholder_grey_bg)
            .fitCenter()
            .into(this)
    } else {
        GlideApp.with(context)
            .load(bitmap)
            .placeholder(circularProgressDrawable)
            .error(R.drawable.vehicle_placeholder_grey_bg)
            .into(this)
    }

}

fun ImageView.loadImageFitCenter(bitmap: Bitmap?, fitCenter: Boolean = false) {
    val context = context
    val circularProgressDrawable = getCircularProgressDrawable(context)
    if (fitCenter) {
        GlideApp.with(context)
            .load(bitmap)
            .transition(DrawableTransitionOptions.withCrossFade(750))
            .placeholder(circularProgressDrawable)
            .error(R.drawable.vehicle_placeholder_grey_bg)
            .fitCenter()
            .into(this)
    } else {
        GlideApp.with(context)
            .load(bitmap)
            .transition(DrawableTransitionOptions.withCrossFade(750))
            .placeholder(circularProgressDrawable)
            .error(R.drawable.vehicle_placeholder_grey_bg)
            .into(this)
    }

}

/**
 * Builds the spinner used as the Glide placeholder; stroke width and radius are pixel values.
 */
fun getCircularProgressDrawable(context: Context): CircularProgressDrawable {
    val circularProgressDrawable = CircularProgressDrawable(context).apply {
        strokeWidth = 5f
        // Masking screenLayout gives the size class; LARGE and XLARGE are at least LARGE and get
        // radius 20, while SMALL, NORMAL and undefined get 40.
        centerRadius =
            if ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE
            ) {
                20f   //Large screen
            } else {
                40f  //Small screen
            }
    }
    val theme = ContextCompat.getColor(context, R.color.colorPrimary)
    // BlendModeColorFilter exists only from API 29, so older devices take the deprecated
    // PorterDuff call; SRC_ATOP paints the primary color over the drawn arc only.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        circularProgressDrawable.colorFilter =
            BlendModeColorFilter(theme, BlendMode.SRC_ATOP)
    } else {
        @Suppress("DEPRECATION")
        circularProgressDrawable.setColorFilter(theme, PorterDuff.Mode.SRC_ATOP)
    }
    // Without start the spinner would show as a still arc; it is returned already animating.
    circularProgressDrawable.start()
    return circularProgressDrawable
}

fun AppCompatActivity.showToastShort(message: String) {
    Toast.makeText(
        this,
        message,
        Toast.LENGTH_SHORT
    ).show()
}

fun Fragment.showToastShort(message: String) {
    Toast.makeText(
        context,
        message,
        Toast.LENGTH_SHORT
    ).show()
}

/**
 * Uses the framework AlertDialog with this activity as its context.
 */
fun AppCompatActivity.showDialog(title: String, message: String) {
    val builder = AlertDialog.Builder(this)
    builder.setMessage(message).setTitle(title)
    // The OK handler is empty; the button still closes the dialog, since AlertDialog dismisses on
    // button clicks.
    builder
        .setPositiveButton(R.string.ok) { _, _ ->
         }
    // Show the AlertDialog
    builder.create().show()
}

fun Fragment.showDialog(title: String, message: String) {
    val builder = AlertDialog.Builder(this.context)
    builder.setMessage(message).setTitle(title)
    builder
        .setPositiveButton(R.string.ok) { _, _ ->
         }
    // Show the AlertDialog
    builder.create().show()
}

/**
 * requireContext throws IllegalStateException if the fragment is not attached.
 */
fun DialogFragment.showToastShort(message: String) {
    Toast.makeText(
        requireContext(),
        message,
        Toast.LENGTH_SHORT
    ).show()
}

/**
 * Alpha is left at 0 after the fade, so making the view visible later also needs alpha set back to
 * 1, as crossFadeViews does.
 */
fun View.goneWithAnimation() {
    // animate returns the view's own reused animator, so this listener stays on it until replaced.
    this.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            this@goneWithAnimation.visibility = View.GONE
        }
    })
}

/**
 * The view only supplies the window token that identifies which window's keyboard to close; a null
 * view does nothing.
 */
fun AppCompatActivity.hideKeyboard(view: View?) {
    if (view == null) return
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideKeyboard(view: View?, context: Context?) {
    if (view == null) return
    // The nullable cast lets a null context give a null manager, and then nothing happens.
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * crossinline is needed because block runs inside the listener object, not directly in the inlined
 * body.
 */
inline fun View.afterMeasured(crossinline block: () -> Unit) {
    // An already measured view runs block at once and registers no listener.
    if (measuredWidth > 0 && measuredHeight > 0) {
        block()
    } else {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    // Removing the listener before block means block runs only once, even if it
                    // triggers another layout.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    block()
                }
            }
        })
    }
}

/**
 * Scales the text size so the current text fills the inner width; example: width 300, padding 10
 * and 10 gives 280, text measuring 140 px at 20 px becomes 20 × 280 / 140 = 40 px.
 */
fun EditText.adjustTextSize() {
    val paint = TextPaint()
    paint.textSize = this.textSize
    paint.typeface = this.typeface
    // Width is 0 before layout, which would shrink the text to 0, so call this after measuring,
    // for example from afterMeasured.
    val availableWidth = this.width - this.paddingLeft - this.paddingRight
    val textWidth = paint.measureText(this.text.toString())
    // textSize is in pixels, so it is set back as pixels; empty text has no width to scale by.
    if (textWidth > 0) this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize * availableWidth / textWidth)
}

/**
 * The fades run one after the other, not overlapped: the hide fade takes duration, then the show
 * fade takes another, 600 ms in all by default; a null view on either side does nothing.
 */
fun crossFadeViews(viewToShow: View?, viewToHide: View?, duration: Long = 300) {

    if (viewToHide == null || viewToShow == null) return

    viewToHide.animate()
        .alpha(0f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                viewToHide.visibility = View.GONE
                // Restores the hidden view's alpha so a later plain showView makes it visible.
                viewToHide.alpha = 1f
                // Starting from 0 makes the fade-in begin transparent even if the view was already
                // visible.
                viewToShow.alpha = 0f
                viewToShow.visibility = View.VISIBLE
                // The listener is cleared because the animator is reused per view, and the earlier
                // hide listener on viewToShow's animator would otherwise fire again.
                viewToShow.animate()
                    .alpha(1f)
                    .setDuration(duration)
                    .setListener(null)
            }
        })
}

// The same helpers in the call forms the screens use.
@JvmName("showViewOf") fun showView(view: View?) { view?.showView() }
/**
 * A null view is ignored.
 */
@JvmName("hideViewOf") fun hideView(view: View?) { view?.hideView() }
/**
 * The receiver is the view to show, with the default 300 ms duration.
 */
fun View?.crossFadeViews(viewToHide: View?) = crossFadeViews(this, viewToHide)
@JvmName("loadImageOf") fun loadImage(imageView: ImageView, url: String?, centerCrop: Boolean) = imageView.loadImage(url, centerCrop)
@JvmName("showDialogOf") fun showDialog(fragment: Fragment, title: String, message: String) = fragment.showDialog(title, message)
@JvmName("showToastShortOf") fun showToastShort(fragment: Fragment, message: String) = fragment.showToastShort(message)
@JvmName("showToastShortOf") fun showToastShort(activity: AppCompatActivity, message: String) = activity.showToastShort(message)
@JvmName("hideKeyboardOf") fun hideKeyboard(fragment: Fragment, view: View?, context: Context?) = fragment.hideKeyboard(view, context)
@JvmName("hideKeyboardOf") fun hideKeyboard(activity: AppCompatActivity, view: View?) = activity.hideKeyboard(view)
