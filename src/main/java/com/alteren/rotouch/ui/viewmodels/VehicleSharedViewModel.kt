/*
 * Keeps a vehicle image and mileage string, both null until assigned.
 */
package com.alteren.rotouch.ui.viewmodels

import androidx.lifecycle.ViewModel

class VehicleSharedViewModel : ViewModel() {
    var vehicleImage: String? = null
    var mileage: String? = null
}
