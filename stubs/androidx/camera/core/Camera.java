// Stand-in for CameraX's Camera (androidx.camera.core), part of the camera with no frames that
// stands in for CameraX: what ProcessCameraProvider.bindToLifecycle hands back.
package androidx.camera.core;

public interface Camera {
}
