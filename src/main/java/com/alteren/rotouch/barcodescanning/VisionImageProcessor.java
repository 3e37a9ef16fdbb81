package com.alteren.rotouch.barcodescanning;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.common.MlKitException;

/**
 * Callers of processImageProxy must handle MlKitException for each frame they submit.
 */
public interface VisionImageProcessor {

  /** Processes the images with the underlying machine learning models. */
  void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay) throws MlKitException;

  /** Stops the underlying machine learning model and release resources. */
  void stop();
}
