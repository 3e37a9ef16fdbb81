/*
 * Data-binding adapters that load images into an ImageView, label a storage location on a
 * TextView, and set a view's width percentage in its ConstraintLayout parent. Both image adapters
 * read one shared-preferences flag to choose between a URL built from the stored data path and a
 * direct URL.
 */
package com.alteren.rotouch.ui.adapters

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import com.alteren.rotouch.R
import com.alteren.rotouch.data.model.Image
import com.alteren.rotouch.data.model.LocationData
import com.alteren.rotouch.utils.extensions.loadImageFitCenter

@BindingAdapter("load_image")
fun loadImage(view: ImageView, url: String?) {
    val c = view.context
    val status = c.getSharedPreferences(c.getString(R.string.preferences_file_name), Context.MODE_PRIVATE)
    // An unset flag defaults to false, so the stored data path is used unless central services are
    // on.
    val imageUrl: String? = if (!status.getBoolean(c.getString(R.string.use_central_services), false)) {
        status.getString(c.getString(R.string.data_path), "") + "/rowrest/rowrest/getImage/" + url
    } else url
    view.loadImageFitCenter(imageUrl, false)
}

@BindingAdapter("load_image")
fun loadImage(view: ImageView, imageData: Image) {
    val c = view.context
    val mp4 = c.getString(R.string.mp4)
    if (imageData.name != null) {
        // Names containing the mp4 resource string get a fixed video thumbnail, and the early
        // return skips any network load.
        if (imageData.name?.lowercase()?.contains(mp4) == true) {
            view.setImageResource(R.drawable.thumnail_video)
            view.scaleType = ImageView.ScaleType.CENTER
            return
        }

    }
    val url = imageData.URL
    val status = c.getSharedPreferences(c.getString(R.string.preferences_file_name), Context.MODE_PRIVATE)
    val imageUrl: String? = if (!status.getBoolean(c.getString(R.string.use_central_services), false)) {
        // Unlike the String overload, the local path uses the image name, while central services
        // use the image's URL field.
        status.getString(c.getString(R.string.data_path), "") + "/rowrest/rowrest/getImage/" + imageData.name
    } else url

    view.loadImageFitCenter(imageUrl, false)
}

@BindingAdapter("setPath")
fun setPath(textView: TextView, locationData: LocationData) {
    val c = textView.context
    val cloudPath = locationData.cloudPath
    val localPath = locationData.localPath
    val cim = locationData.cim
    if (locationData.localData == true) {
        textView.text = c.getString(R.string.set_local_path, localPath)
    } else {
        // A cloud path equal to only the http or https resource string counts as empty, so the
        // label shows just cim.
        if (cloudPath.isNullOrEmpty() || cloudPath == c.getString(R.string.http) ||
            cloudPath == c.getString(R.string.https)) {
            textView.text = c.getString(R.string.set_cloud_without_path, cim)
        } else {
            textView.text = c.getString(R.string.set_cloud_path, cloudPath, cim)
        }
    }
}

@BindingAdapter("layout_constraintWidth_percentage")
fun setLayoutConstraintWidthPercent(view: View, percentHeight: Float) {
    // Cloning keeps the parent's existing constraints, so only this view's width percentage
    // changes when they are reapplied.
    val layout = view.parent as ConstraintLayout
    val cs = ConstraintSet()
    cs.clone(layout)
    cs.constrainPercentWidth(view.id, percentHeight)
    cs.applyTo(layout)
}
