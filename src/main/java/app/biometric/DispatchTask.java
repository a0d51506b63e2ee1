package app.biometric;

import androidx.camera.core.impl.j0_2;

/**
 * Posts one of two deferred calls, chosen by kind. The target and argument types must match that
 * kind.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0: the target is a ResultCallback and the argument an Exception.
            case 0:
                ((EncryptedFileStore.ResultCallback) this.target).onFailure((Exception) this.argument);
                return;
            // Any nonzero kind takes this branch. Mismatched types throw ClassCastException.
            default:
                androidx.camera.core.e_2 target = (androidx.camera.core.e_2) this.target;
                j0_2.a_2 completer = (j0_2.a_2) this.argument;
                completer.a(target);
                return;
        }
    }
}
