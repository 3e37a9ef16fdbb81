/*
 * Pairs a first TIPData with two TIPData lists and a clocked-in flag, which defaults to false.
 */
package com.alteren.rotouch.data.model

import com.alteren.rotouch.DataClasses

data class Customer(val first: DataClasses.TIPData, val value: ArrayList<DataClasses.TIPData>, val filteredValue:ArrayList<DataClasses.TIPData>, val isClockedIn:Boolean = false)
