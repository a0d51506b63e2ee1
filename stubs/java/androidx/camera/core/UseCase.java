// Stand-in for CameraX's UseCase (CameraX is not served by a registry).
package androidx.camera.core;

/** Something a camera is bound to: a preview or an image analysis. */
public abstract class UseCase {
}
