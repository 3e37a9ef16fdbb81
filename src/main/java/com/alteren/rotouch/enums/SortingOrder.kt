package com.alteren.rotouch.enums

/**
SortingOrder defines the different sorting methods available to the application.
 */

enum class SortingOrder {
    NAMEDESC, NAME, RODESC, RO, PRIORITY;

    companion object {

        /**
         * Converts String to SortingOrder.
         * @param enumString (String): string containing SortingOrder.
         * @return SortingOrder: defaults to RODESC when enumString names no SortingOrder.
         */
        @JvmStatic
        fun toMyEnum(enumString: String): SortingOrder {
            // valueOf matches constant names exactly and is case-sensitive, so "ro", "Name" or any
            // unknown text falls back to RODESC.
            return try {
                valueOf(enumString)
            } catch (e: Exception) {
                RODESC
            }

        }
    }
}
