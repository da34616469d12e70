// Stand-in for CameraX's VideoCapture (androidx.camera.core), part of the camera with no frames that
// stands in for CameraX: there is nothing to record, so every recording fails through its callback.
package androidx.camera.core;

import java.io.File;
import java.util.concurrent.Executor;

public final class VideoCapture extends UseCase {
    public static final int ERROR_INVALID_CAMERA = 5;

    private VideoCapture() {
    }

    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA, "this camera gives no frames", null));
    }

    public void stopRecording() {
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static final class OutputFileResults {
        private OutputFileResults() {
        }
    }

    public static final class OutputFileOptions {
        private final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** Its settings have no effect: there are no frames to encode. */
    public static final class Builder {
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setAudioRecordSource(int source) {
            return this;
        }

        public Builder setVideoFrameRate(int frameRate) {
            return this;
        }

        public Builder setBitRate(int bitRate) {
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture();
        }
    }
}
