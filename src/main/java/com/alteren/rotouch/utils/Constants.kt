/*
 * Collects shared string keys, integer request and result codes, and the names of service calls,
 * all as compile-time constants.
 */
package com.alteren.rotouch.utils

object Constants {
    /**
     * Lookups match the string values, not the constant names, and several differ from their
     * names, for example LAST_LOGGED_IN holds LastLoggedIn.
     */
    const val HAVE_VISITED_LOGIN = "HAVE_VISITED_LOGIN"
    const val LAST_LOGGED_IN = "LastLoggedIn"
    const val KEY_PASSWORD = "LastPassword"
    const val STAY_LOGGED_IN = "StayLoggedIn"
    const val TAKE_VEHICLE_PICTURE_CAMERA = 1001
    const val TAKE_VEHICLE_PICTURE_GALLERY = 1002
    const val VEHICLE_PICTURE_PERMISSION = 1000

    const val URL = "url"
    const val WEB_VIEW_ACTIVITY_TITLE = "web_view_activity_title"
    const val IS_ALREADY_COMPLETE_URL = "is_already_complete_url"

    const val DATA_SERVER_VERSION = 20
    /**
     * LICENSE, REQUEST and CUSTOMER share the value 1, and BARCODE and VEHICLE share 2, so a check
     * against one of them also matches the others.
     */
    const val RESULT_LICENSE = 1
    const val RESULT_REQUEST = 1
    const val RESULT_CUSTOMER = 1
    const val RESULT_BARCODE = 2
    const val RESULT_VEHICLE = 2
    const val RESULT_VEHICLE_IMAGE = 107
    const val RESULT_SERVICES = 4
    const val RESULT_QUICK_JOB = 5
    const val RESULT_CHECKLIST = 6

    const val GET_V2_CHECKLIST = "GetV2Checklist"
    const val GET_V2_CHECKLIST_SAS_URL = "GetV2ChecklistSasUrl"
    const val THUMBNAILS = "thumbnails"

    const val GET_MEDIA_URLS_IMAGES = "GetMediaUrlsImages"
    const val GET_MEDIA_URL_VEHICLE_IMAGES = "GetMediaUrlVehicleImages"

    const val NUMBER_OF_MESSAGES = "number_of_messages"
    const val UPDATE_MESSAGE_COUNT = "update_message_count"
    const val VIDEO_QUALITY = "video_quality"
    const val HIDE_CUSTOMER_INFO = "hideCustomerInfo"

}
