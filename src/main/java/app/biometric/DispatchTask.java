/*
 * Runnable that calls back a ResultCallback later; ReadTask and CipherResultTask post it to the
 * store's executor. Kind 0 passes the argument to onFailure, and any other kind passes it to
 * onResult.
 */
package app.biometric;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((EncryptedFileStore.ResultCallback) this.target).onFailure((Exception) this.argument);
                return;
            // Any nonzero kind delivers the argument as the result. Mismatched types throw ClassCastException.
            default:
                ((EncryptedFileStore.ResultCallback) this.target).onResult(this.argument);
                return;
        }
    }
}
