/*
 * Abstract IOException base that carries an int error code fixed at construction; callers throw
 * concrete subclasses and read the code back.
 */
package app.api;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;

@Instrumented
public abstract class ApiErrorException extends IOException {
    private final int errorCode;

    public ApiErrorException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

}
