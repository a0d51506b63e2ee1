// Stand-in for CameraX's ImageCapture use case (CameraX is not served by a registry).
// It keeps the target rotation it is built with; with no camera it never captures.
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    private final int targetRotation;

    private ImageCapture(int targetRotation) {
        this.targetRotation = targetRotation;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public static final class Builder {
        private int targetRotation;

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(targetRotation);
        }
    }
}
