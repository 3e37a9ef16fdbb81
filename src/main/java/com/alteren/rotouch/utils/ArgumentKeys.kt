/*
 * Holds shared string keys, each equal to its own name, so code that stores a value and code that
 * reads it use the same text.
 */
package com.alteren.rotouch.utils

object ArgumentKeys {
    const val title = "title"
    const val message = "message"
    const val serverURL = "serverURL"
    const val imageURL = "imageURL"
    const val ro = "ro"
    const val checkList = "checkList"
    const val drawables = "drawables"

    const val techNo = "techNo"
    const val vehicleID = "vehicleID"
    const val locationID = "locationID"
    const val locationData = "locationData"
    const val limitTech = "limitTech"
    const val useCentralServices = "useCentralServices"
    const val newRO = "newRO"
    const val roType = "roType"

    const val mileage = "mileage"
    const val vehicleImage = "vehicleImage"
    const val roNumber = "roNumber"
    const val positionRequireImage = "positionRequireImage"
    const val positionEditLocation = "positionEditLocation"
    const val galleryClickListener = "galleryClickListener"
    const val cameraClickListener = "cameraClickListener"
    const val conditions = "conditions"
    const val requests = "requests"

    /**
     * The blank lines only group the keys; nothing in the object ties a key to a type of value, so
     * writer and reader must agree on it.
     */
    const val button1Text = "button1Text"
    const val button2Text = "button2Text"
    const val button1ClickListener = "button1ClickListener"
    const val button2ClickListener = "button2ClickListener"
    const val onItemClickListener = "onItemClickListener"
}
