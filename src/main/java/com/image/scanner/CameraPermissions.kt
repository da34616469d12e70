/*
 * Gives the runtime permissions that ScanFragment checks and requests before it opens the camera;
 * each call builds a new array.
 */
package com.image.scanner

import android.Manifest

/**
 * The permissions the camera screen needs: the camera, and the microphone that
 * CameraXController's video capture records from.
 */
object CameraPermissions {
    @JvmStatic
    fun getPermissions(): Array<String> =
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
}
