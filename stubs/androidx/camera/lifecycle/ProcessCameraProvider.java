// Stand-in for CameraX's ProcessCameraProvider (androidx.camera.lifecycle), part of the camera with no
// frames that stands in for CameraX: it tells from the PackageManager which cameras the device has
// and binds nothing real.
package androidx.camera.lifecycle;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {

    private final Context context;

    private ProcessCameraProvider(Context context) {
        this.context = context;
    }

    /** A future that is done already. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ProcessCameraProvider provider = new ProcessCameraProvider(context);
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return provider;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return provider;
            }
        };
    }

    public boolean hasCamera(CameraSelector selector) throws CameraInfoUnavailableException {
        String feature = selector.getLensFacing() == CameraSelector.LENS_FACING_FRONT
                ? PackageManager.FEATURE_CAMERA_FRONT : PackageManager.FEATURE_CAMERA;
        return context.getPackageManager().hasSystemFeature(feature);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        return new NoFrameCamera();
    }

    public void unbindAll() {
    }

    public void shutdown() {
    }

    private static final class NoFrameCamera implements Camera {
    }
}
