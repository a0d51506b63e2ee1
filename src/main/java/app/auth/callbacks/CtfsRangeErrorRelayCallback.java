/*
 * Performs the same x-ctfs-err mapping as CtfsRangeErrorCallback but reports to a plain
 * ResultCallback. 886 to 891 and 893 become StepUpError with the same code, and 855 becomes
 * ApiError(855). Other codes, a missing header, or a failure without a TargetApiException cause
 * become StepUpError(9999), except a SessionExpiredError, which passes through as is. A success
 * delivers result.toString() and ignores the body.
 */
package app.auth.callbacks;

import androidx.annotation.NonNull;

import com.ca.mas.foundation.MASResponse;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.api.ApiError;
import app.api.JsonResponseCallback;
import app.api.SessionExpiredError;
import app.api.StepUpError;
import app.callbacks.ResultCallback;
import com.ca.mas.core.error.TargetApiException;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Instrumented
public final class CtfsRangeErrorRelayCallback extends JsonResponseCallback {
    /**
     * Receives all results, while prevCallback is passed only to the superclass.
     */
    public final ResultCallback callback;

    public CtfsRangeErrorRelayCallback(ResultCallback prevCallback, ResultCallback callback) {
        super(prevCallback);
        this.callback = callback;
    }

    @Override
    public void onError(@NonNull Throwable t) {

        // Checked before SessionExpiredError, so a header-bearing cause always decides the
        // mapping.
        if (t.getCause() instanceof TargetApiException) {

            Map<String, List<String>> headers = ((TargetApiException) t.getCause()).getResponse().getHeaders();

            if(headers.containsKey("x-ctfs-err")) {

                List<String> ctfsErr = headers.get("x-ctfs-err");
                String ctfsErrCode = ctfsErr.get(0);

                // Example: "893" yields StepUpError(893), while "885" or "892" fall to the final
                // else and yield StepUpError(9999).
                if(ctfsErrCode.equals("886")) {
                    callback.onFailure(new StepUpError(886));
                } else if(ctfsErrCode.equals("887")) {
                    callback.onFailure(new StepUpError(887));
                } else if(ctfsErrCode.equals("888")) {
                    callback.onFailure(new StepUpError(888));
                } else if(ctfsErrCode.equals("889")) {
                    callback.onFailure(new StepUpError(889));
                } else if(ctfsErrCode.equals("890")) {
                    callback.onFailure(new StepUpError(890));
                } else if(ctfsErrCode.equals("891")) {
                    callback.onFailure(new StepUpError(891));
                } else if(ctfsErrCode.equals("893")) {
                    callback.onFailure(new StepUpError(893));
                } else if(ctfsErrCode.equals("855")) {
                    callback.onFailure(new ApiError(855));
                } else {
                    callback.onFailure(new StepUpError(9999));
                }
            } else {
                callback.onFailure(new StepUpError(9999));
            }

        } else if(t instanceof SessionExpiredError) {

            callback.onFailure(t);

        } else {

            callback.onFailure(new StepUpError(9999));
        }
    }

    @Override
    public void onResponse(MASResponse<JSONObject> result) {
        try {
            callback.onSuccess(result.toString());
        } catch (Exception e) {
            // Reports an exception thrown by callback.onSuccess to the same callback as the raw
            // exception.
            callback.onFailure(e);
        }
    }
}
