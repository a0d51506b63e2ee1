// Stand-in for CameraX's Camera handle (CameraX is not served by a registry).
package androidx.camera.core;

public interface Camera {
}
