// Stand-in for CameraX's AspectRatio (androidx.camera.core): the served CameraX versions lack the
// VideoCapture this app uses, so a camera with no frames stands in for it.
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
