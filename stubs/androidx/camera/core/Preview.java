// Stand-in for CameraX's Preview (androidx.camera.core), part of the camera with no frames that
// stands in for CameraX: no frame ever comes, so no surface is ever asked for.
package androidx.camera.core;

public final class Preview extends UseCase {

    /** Gives the preview a surface to draw on; this camera never asks for one. */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** Its settings have no effect: there are no frames to shape. */
    public static final class Builder {
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
