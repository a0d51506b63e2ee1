/*
 * Releasable whose release does nothing; DrmSessionManager.Releasable.NO_OP_RELEASABLE holds a
 * shared instance of it.
 */
package app.drm;

public final class NoOpReleasable implements DrmSessionManager.Releasable
{
    @Override
    public final void release() {
    }
}
