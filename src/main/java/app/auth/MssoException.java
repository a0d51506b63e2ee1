/*
 * Unchecked exception that MssoManager uses to wrap storage failures; each of its four
 * constructors delegates directly to RuntimeException.
 */
package app.auth;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class MssoException extends RuntimeException {
    public MssoException() {
    }

    public MssoException(String str) {
        super(str);
    }

    public MssoException(Throwable th) {
        super(th);
    }

    public MssoException(String str, Throwable th) {
        super(str, th);
    }
}
