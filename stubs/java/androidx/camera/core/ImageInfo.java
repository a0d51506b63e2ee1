// Stand-in for CameraX's ImageInfo (CameraX is not served by a registry).
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();

    long getTimestamp();
}
