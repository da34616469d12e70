// Stand-in for CameraX's UseCase (androidx.camera.core), part of the camera with no frames that
// stands in for CameraX: what ProcessCameraProvider binds.
package androidx.camera.core;

public abstract class UseCase {
}
