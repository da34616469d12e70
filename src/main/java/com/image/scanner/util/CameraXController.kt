/*
 * Shows a camera preview and records video from it into a file. startCamera must come first. It
 * gets the camera provider asynchronously, picks a lens, and binds a preview and a video-capture
 * use case to the context's lifecycle. Until that listener has run, videoCapture stays null and
 * startCameraRecord does nothing. Recording callbacks run on a single background executor. release
 * stops any recording, shuts that executor down, and unbinds and shuts down the provider.
 */
package com.image.scanner.util

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaRecorder

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import java.io.File
import java.util.concurrent.Executors

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CameraXController {
    private var cameraProvider: ProcessCameraProvider? = null
    private var cameraSelector: CameraSelector? = null
    private var videoCapture: VideoCapture? = null
    /**
     * Only an initial value; startCamera overwrites it with the result of chooseLensFacing.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_FRONT
    /**
     * Created once per controller and shut down in release; it is not recreated afterwards.
     */
    private val executor = Executors.newSingleThreadExecutor()

    @SuppressLint("RestrictedApi")
    fun startCamera(
        context: Context,
        surfaceProvider: Preview.SurfaceProvider
    ) {
        val metrics = context.resources.displayMetrics
        // Uses the screen shape; for example, 1080x2340 gives about 2.17, which is nearer 16:9
        // than 4:3, so RATIO_16_9.
        val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)

        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // Runs on the main thread once the provider is ready; everything that needs the provider
        // happens inside this listener.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            // Must follow the assignment above, because hasBackCamera and hasFrontCamera return
            // false while cameraProvider is null.
            lensFacing = chooseLensFacing()
            cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

            val preview = Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .build().also {
                    it.setSurfaceProvider(surfaceProvider)
                }

            // Records at 30 frames per second with a bit rate of 3 * 1024 * 1024 = 3,145,728 bits
            // per second, with microphone audio.
            videoCapture = VideoCapture.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setAudioRecordSource(MediaRecorder.AudioSource.MIC)
                .setVideoFrameRate(30)
                .setBitRate(3 * 1024 * 1024)
                .build()

            // Clears earlier bindings so a repeated startCamera call does not stack use cases on
            // the lifecycle.
            cameraProvider?.unbindAll()
            cameraProvider?.bindToLifecycle(
                context as LifecycleOwner, cameraSelector!!, videoCapture, preview
            )
        }, ContextCompat.getMainExecutor(context))
    }

    @SuppressLint("RestrictedApi")
    fun release() {
        // Stops an active recording before the executor and the camera are torn down.
        videoCapture?.stopRecording()
        executor.shutdown()
        cameraProvider?.unbindAll()
        cameraProvider?.shutdown()
        // After this, the camera checks report no camera and startCamera would need a fresh
        // provider.
        cameraProvider = null
    }

    @SuppressLint("RestrictedApi")
    fun startCameraRecord(outFile: File) {
        // Returns silently when startCamera has not yet finished binding.
        if (videoCapture == null) return
        val outputOptions = VideoCapture.OutputFileOptions.Builder(outFile).build()
        videoCapture!!.startRecording(
            outputOptions,
            executor,
            object : VideoCapture.OnVideoSavedCallback {
                // Both callbacks are empty, so neither a saved file nor an error is reported to
                // the caller.
                override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                }

                override fun onError(
                    videoCaptureError: Int,
                    message: String,
                    cause: Throwable?
                ) {
                }
            }
        )
    }

    private fun aspectRatio(width: Int, height: Int): Int {
        // Taking max over min makes the result the same in portrait and landscape, e.g. 1200x1600
        // gives 1.33.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        // The cut-off lies midway between 1.33 and 1.78, at about 1.56; a tie picks 4:3.
        return if (abs(previewRatio - 4.0 / 3.0) <= abs(
                previewRatio - 16.0 / 9.0
            )
        ) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    // Prefers the back camera, falls back to the front one, -1 when neither exists.
    private fun chooseLensFacing(): Int {
        return if (hasBackCamera()) {
            CameraSelector.LENS_FACING_BACK
        } else if (hasFrontCamera()) {
            CameraSelector.LENS_FACING_FRONT
        } else {
            -1
        }
    }

    private fun hasBackCamera(): Boolean {
        // A null provider, or a CameraInfoUnavailableException, counts as no such camera.
        return cameraProvider?.let {
            try {
                it.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
            } catch (e: CameraInfoUnavailableException) {
                e.printStackTrace()
                false
            }
        } ?: false
    }

    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.let {
            try {
                it.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
            } catch (e: CameraInfoUnavailableException) {
                e.printStackTrace()
                false
            }
        } ?: false
    }
}
