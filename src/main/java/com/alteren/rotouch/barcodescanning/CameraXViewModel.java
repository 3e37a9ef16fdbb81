/*
 * Supplies the CameraX ProcessCameraProvider to the UI as LiveData, kept in a view model tied to
 * the application. The first call to getProcessCameraProvider creates the LiveData and starts the
 * asynchronous provider lookup. The result is set on the main thread once it is ready, and later
 * calls return the same LiveData.
 */
package com.alteren.rotouch.barcodescanning;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/** View model for getting the camera instance. */
public final class CameraXViewModel extends AndroidViewModel {

    private static final String TAG = "CameraXViewModel";

    /**
     * Stays null until the first getProcessCameraProvider call, so the provider lookup starts once
     * per view model.
     */
    private MutableLiveData<ProcessCameraProvider> cameraProviderLiveData;

    public CameraXViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ProcessCameraProvider> getProcessCameraProvider() {
        if(cameraProviderLiveData == null) {
            cameraProviderLiveData = new MutableLiveData<>();
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(getApplication());
            cameraProviderFuture.addListener(
                    () -> {
                        try {
                            // setValue is allowed here because the listener runs on the main
                            // executor passed below.
                            cameraProviderLiveData.setValue(cameraProviderFuture.get());
                        } catch (ExecutionException | InterruptedException e) {
                            // On failure the LiveData keeps no value, so its observers are never
                            // called.
                            Log.e(TAG, "Unhandled exception", e);
                        }
                    },
                    ContextCompat.getMainExecutor(getApplication())
            );
        }
        return cameraProviderLiveData;
    }
}
