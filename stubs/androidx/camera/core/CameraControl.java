// Stand-in for CameraX's CameraControl (androidx.camera.core), part of the camera with no frames
// that stands in for CameraX; the app controls nothing through it.
package androidx.camera.core;

public interface CameraControl {
}
