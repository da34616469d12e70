// Stand-in for CameraX's CameraInfoUnavailableException (androidx.camera.core), part of the camera
// with no frames that stands in for CameraX.
package androidx.camera.core;

public class CameraInfoUnavailableException extends Exception {
    public CameraInfoUnavailableException(String message) {
        super(message);
    }
}
