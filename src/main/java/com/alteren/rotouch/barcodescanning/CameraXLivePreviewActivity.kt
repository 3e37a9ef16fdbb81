/*
 * Shows a back-camera preview and feeds every analysis frame to one vision processor: a barcode
 * scanner or a text recognizer, chosen by the isBarcode extra. The camera provider reaches the
 * activity through CameraXViewModel's LiveData. Both that delivery and onResume call
 * bindAllCameraUseCases, which unbinds everything, stops the previous processor and binds a fresh
 * preview and analysis pair. A processor reports a read by calling success on this activity, which
 * returns the value as the activity result and finishes. onPause and onDestroy stop whichever
 * processor is current.
 */
package com.alteren.rotouch.barcodescanning

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alteren.rotouch.R
import com.alteren.rotouch.barcodescanning.barcodedetector.BarcodeScannerProcessor
import com.alteren.rotouch.barcodescanning.textdetector.TextRecognitionProcessor
import com.alteren.rotouch.databinding.ActivityVisionCameraxLivePreviewBinding
import com.alteren.rotouch.utils.Constants
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/**
 * Live camera preview that reads a barcode (extra isBarcode true: result 2 with "VIN") or a licence
 * plate (result 1 with "license"). The caller has checked the CAMERA permission.
 */
class CameraXLivePreviewActivity : AppCompatActivity(), TextDetected {

    private lateinit var binding: ActivityVisionCameraxLivePreviewBinding
    /**
     * Null until the LiveData delivers a provider; while it is null, bindAllCameraUseCases returns
     * at once.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Set by bindToLifecycle; while it is null, the flashlight button does nothing.
     */
    private var camera: Camera? = null
    private var imageProcessor: VisionImageProcessor? = null
    private var isBarcode = false
    private val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVisionCameraxLivePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isBarcode = intent.getBooleanExtra("isBarcode", false)
        binding.detectingAction.text = getString(if (isBarcode) R.string.scanning_barcode else R.string.scanning_license)
        // The button under the preview ends the scan without a result.
        binding.detectingAction.setOnClickListener { finish() }
        binding.flashlightAction.setOnClickListener {
            // Toggles the torch: any state other than ON, including a state not yet known, turns
            // it on.
            camera?.let { it.cameraControl.enableTorch(it.cameraInfo.torchState.value != TorchState.ON) }
        }
        // Without any camera the provider is never observed, so cameraProvider stays null and the
        // binding in onResume is skipped.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            showNoCamera()
            return
        }
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[CameraXViewModel::class.java]
            .processCameraProvider
            .observe(this) { provider ->
                cameraProvider = provider
                bindAllCameraUseCases()
            }
    }

    override fun onResume() {
        super.onResume()
        bindAllCameraUseCases()
    }

    override fun onPause() {
        super.onPause()
        imageProcessor?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        imageProcessor?.stop()
    }

    private fun bindAllCameraUseCases() {
        val provider = cameraProvider ?: return
        try {
            // Unbinding first means a rebind after onResume or after a new provider never leaves
            // the earlier use cases attached alongside the new ones.
            provider.unbindAll()
            if (!provider.hasCamera(cameraSelector)) {
                showNoCamera()
                return
            }
            // The old processor is stopped before a new one replaces it; for the barcode processor
            // this also closes its scanner client.
            imageProcessor?.stop()
            val processor: VisionImageProcessor = if (isBarcode) BarcodeScannerProcessor(this, this)
            else TextRecognitionProcessor(this, TextRecognizerOptions.DEFAULT_OPTIONS, this)
            imageProcessor = processor
            val preview = Preview.Builder().build()
            preview.surfaceProvider = binding.previewView.surfaceProvider
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            // The analyzer runs on the main thread, so processImageProxy and the error toast below
            // run there.
            analysis.setAnalyzer(ContextCompat.getMainExecutor(this)) { imageProxy ->
                try {
                    processor.processImageProxy(imageProxy, binding.graphicOverlay)
                } catch (e: MlKitException) {
                    Log.e(TAG, "Failed to process image. Error: " + e.localizedMessage)
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }
            camera = provider.bindToLifecycle(this, cameraSelector, preview, analysis)
        } catch (e: Exception) {
            Log.e(TAG, "Camera could not be started", e)
            showNoCamera()
        }
    }

    private fun showNoCamera() {
        binding.detectingAction.text = getString(R.string.no_camera)
        Toast.makeText(this, getString(R.string.no_camera), Toast.LENGTH_LONG).show()
    }

    /** A processor read a barcode or a plate: hand it back to the caller. */
    override fun success(result: String) {
        // Later frames can produce another read before finish takes effect; once the activity is
        // finishing, further reads are ignored so the first result stays.
        if (isFinishing) return
        val data = Intent()
        if (isBarcode) {
            data.putExtra("VIN", result)
            setResult(Constants.RESULT_BARCODE, data)
        } else {
            data.putExtra("license", result)
            setResult(Constants.RESULT_LICENSE, data)
        }
        finish()
    }

    companion object {
        private const val TAG = "CameraXLivePreview"
    }
}
