package app.api;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;

/**
 * A bank gateway failure handed on to the screens, carrying the gateway's error code and
 * description (for a session expiry, 885 and SESSION_EXPIRED).
 */
@Instrumented
public class ApiException extends IOException {
    private final int errorCode;
    @Nullable
    private final String errorDescription;

    public ApiException(int errorCode, @Nullable String errorDescription) {
        super(errorDescription);
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Nullable
    public String getErrorDescription() {
        return errorDescription;
    }
}
