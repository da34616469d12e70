// Stand-in for CameraX's PreviewView (androidx.camera.view), part of the camera with no frames that
// stands in for CameraX: a plain frame that the camera's preview would fill.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {

    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** The frame the preview shows: this camera has none, so null. */
    public Bitmap getBitmap() {
        return null;
    }
}
