/*
 * Defines a ViewModel that holds no state and declares no methods.
 */
package com.alteren.rotouch.ui.customervehicleinfo

import androidx.lifecycle.ViewModel

class CustomerVehicleInfoViewModel : ViewModel()
