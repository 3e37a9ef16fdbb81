/*
 * Declares a no-argument click callback that can be stored in a Bundle.
 */
package com.alteren.rotouch.ui.common

import android.os.Parcelable

interface OnClickListener : Parcelable {
    fun onClickItem()
}
