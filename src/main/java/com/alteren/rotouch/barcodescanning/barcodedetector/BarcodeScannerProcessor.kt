/*
 * Runs the ML Kit barcode client on each frame handed down by VisionProcessorBase and reports the
 * first usable raw value to the TextDetected callback. stop also closes that client, and the
 * activity builds a new processor on every rebind.
 */
package com.alteren.rotouch.barcodescanning.barcodedetector

import android.content.Context
import android.util.Log
import com.alteren.rotouch.barcodescanning.GraphicOverlay
import com.alteren.rotouch.barcodescanning.TextDetected
import com.alteren.rotouch.barcodescanning.VisionProcessorBase
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/** Processor for the barcode scanner: reports the first barcode read in a frame (a VIN or an order's barcode). */
class BarcodeScannerProcessor(context: Context, private val textDetected: TextDetected) :
    VisionProcessorBase<List<Barcode>>(context) {

    private val barcodeScanner: BarcodeScanner = BarcodeScanning.getClient()

    override fun stop() {
        super.stop()
        barcodeScanner.close()
    }

    override fun detectInImage(image: InputImage): Task<List<Barcode>> {
        return barcodeScanner.process(image)
    }

    override fun onSuccess(results: List<Barcode>, graphicOverlay: GraphicOverlay) {
        // Skips barcodes whose raw value is null or blank after trimming: for [null, "  ", " AB12
        // "] it reports "AB12"; if none is usable, nothing is reported.
        val value = results.firstNotNullOfOrNull { it.rawValue?.trim()?.ifEmpty { null } } ?: return
        textDetected.success(value)
    }

    override fun onFailure(e: Exception) {
        Log.w(TAG, "Barcode detection failed.$e")
    }

    companion object {
        private const val TAG = "BarcodeProcessor"
    }
}
