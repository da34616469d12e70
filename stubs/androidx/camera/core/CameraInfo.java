// Stand-in for CameraX's CameraInfo (androidx.camera.core), part of the camera with no frames that
// stands in for CameraX; the app reads nothing from it.
package androidx.camera.core;

public interface CameraInfo {
}
