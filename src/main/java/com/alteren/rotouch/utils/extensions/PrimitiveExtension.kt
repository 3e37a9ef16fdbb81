package com.alteren.rotouch.utils.extensions

import android.content.Context
import com.alteren.rotouch.R
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * The cloud path to use: the stored one when advanced is on, otherwise the default central services address.
 */
fun String.isAdvancedCloudPath(isAdvanced: Boolean, context: Context): String =
    if (isAdvanced) this else context.getString(R.string.default_cloud_path)

/**
 * The image path to use: the stored one when advanced is on, otherwise the default image address.
 */
fun String.isAdvancedImageCloudPath(isAdvanced: Boolean, context: Context): String =
    if (isAdvanced) this else context.getString(R.string.default_image_path)

/**
 * 123456 becomes "123,456"; a value that is not a whole number is returned as it is, null as "".
 */
fun String?.formatWithCommas(): String {
    val number = this?.replace(",", "")?.trim()?.toLongOrNull() ?: return this ?: ""
    return NumberFormat.getIntegerInstance(Locale.US).format(number)
}

/**
 * A mileage as MileageTextWatcher groups it, without the grouping: "123,456" (or "123.456" where the
 * locale groups with a dot) becomes "123456".
 */
fun String.withoutGrouping(): String =
    replace(",", "").replace(DecimalFormatSymbols.getInstance(Locale.getDefault()).groupingSeparator.toString(), "")
