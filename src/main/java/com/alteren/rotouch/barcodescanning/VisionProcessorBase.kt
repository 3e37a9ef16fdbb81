package com.alteren.rotouch.barcodescanning

import android.content.Context
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

/** Base for the vision processors: runs a detector on each camera frame and hands the result on. */
abstract class VisionProcessorBase<T>(context: Context) : VisionImageProcessor {

    private var isShutdown = false

    @OptIn(ExperimentalGetImage::class)
    override fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay) {
        val mediaImage = image.image
        if (isShutdown || mediaImage == null) {
            image.close()
            return
        }
        detectInImage(InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees))
            .addOnSuccessListener { results -> if (!isShutdown) onSuccess(results, graphicOverlay) }
            .addOnFailureListener { e -> onFailure(e) }
            // The frame is closed only once the detector is done with it, which lets the
            // analyzer deliver the next one.
            .addOnCompleteListener { image.close() }
    }

    override fun stop() {
        isShutdown = true
    }

    abstract fun detectInImage(image: InputImage): Task<T>

    abstract fun onSuccess(results: T, graphicOverlay: GraphicOverlay)

    abstract fun onFailure(e: Exception)
}
