/*
 * Captures an authentication error code and its text when built, then forwards both unchanged to
 * the owner's callback when run.
 */
package auth.biometric;

public final class ShowTextRunnable implements Runnable {

    public final FragmentBiometricAuthenticator owner;
    public final int id;
    public final CharSequence text;

    public ShowTextRunnable(final FragmentBiometricAuthenticator owner, final int id, final CharSequence text) {
        this.owner = owner;
        this.id = id;
        this.text = text;


    }

    @Override
    public void run() {
        // The callback is looked up at run time, not at construction, so whatever callback the
        // owner holds at that moment receives the error.
        this.owner.getCallback().onAuthenticationError(this.id, this.text);
    }

}
