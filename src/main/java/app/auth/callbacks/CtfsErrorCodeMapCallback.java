/*
 * Maps a failed MAS response to a StepUpError or ApiError from the first x-ctfs-err header value,
 * and passes successful JSON bodies on as strings. Results go to the callback field, while
 * prevCallback is handed only to JsonResponseCallback. Six listed codes become StepUpError with
 * the same value, and 855 becomes ApiError(855). A SessionExpiredError without a
 * TargetApiException cause passes through unchanged, and everything else is StepUpError(9999).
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
public final class CtfsErrorCodeMapCallback extends JsonResponseCallback {
    /**
     * Receives every success and failure this class reports.
     */
    public final ResultCallback callback;

    public CtfsErrorCodeMapCallback(ResultCallback prevCallback, ResultCallback callback) {
        super(prevCallback);
        this.callback = callback;
    }

    @Override
    public void onError(@NonNull Throwable t) {

        // The cause is checked before the SessionExpiredError test, so a session error caused by a
        // TargetApiException is mapped by header instead.
        if (t.getCause() instanceof TargetApiException) {

            Map<String, List<String>> headers = ((TargetApiException) t.getCause()).getResponse().getHeaders();

            if(headers.containsKey("x-ctfs-err")) {

                List<String> ctfsErr = headers.get("x-ctfs-err");
                String ctfsErrCode = ctfsErr.get(0);

                // The switch matches exact strings: "896" yields StepUpError(896), "855" yields
                // ApiError(855), and "886" falls to default as StepUpError(9999).
                switch (ctfsErrCode) {
                    case "891":
                        callback.onFailure(new StepUpError(891));
                        break;
                    case "894":
                        callback.onFailure(new StepUpError(894));
                        break;
                    case "896":
                        callback.onFailure(new StepUpError(896));
                        break;
                    case "897":
                        callback.onFailure(new StepUpError(897));
                        break;
                    case "898":
                        callback.onFailure(new StepUpError(898));
                        break;
                    case "900":
                        callback.onFailure(new StepUpError(900));
                        break;
                    case "855":
                        callback.onFailure(new ApiError(855));
                        break;
                    default:
                        callback.onFailure(new StepUpError(9999));
                        break;
                }
            } else {
                // A missing x-ctfs-err header also yields StepUpError(9999). Unlike ApiClient2,
                // this class does not read x-dss-err.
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
            // The body's JSON content is passed on as a string; without a body, result.toString().
            // An exception here goes to onFailure.
            callback.onSuccess(result.getBody().getContent() != null ? result.getBody().getContent().toString() : result.toString());
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }
}
