/*
 * Holds an outcome as a success flag with optional name and error text.
 */
package com.alteren.rotouch

data class NetworkResult(val success: Boolean, val name: String?, val error: String?)
