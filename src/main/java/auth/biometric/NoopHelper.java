/*
 * Holds a single static reset method whose body does nothing.
 */
package auth.biometric;

public final class NoopHelper {

    public static void reset() {
        //NOOP
    }
}
