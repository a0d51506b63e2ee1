/*
 * Checked application exception carrying a message and, optionally, the exception that caused it.
 */
package exceptions;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class AppException extends Exception {

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Exception nestedException) {
        super(message, nestedException);
    }
}
