/*
 * Outcome wrapper: success with data, error with optional message, or loading.
 */
package com.alteren.rotouch.data.model

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error<out T>(val message:String? = null) : Result<T>()
    object Loading : Result<Nothing>()
}
