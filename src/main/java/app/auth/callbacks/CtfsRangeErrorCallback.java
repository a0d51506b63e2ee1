/*
 * Translates a failed request into a StepUpError for x-ctfs-err codes 886 through 891 and 893,
 * ApiError(855) for 855, and StepUpError(9999) for anything else, delivering the result to a
 * ParseSafeStringForwarder. A SessionExpiredError without a TargetApiException cause is forwarded
 * unchanged. On success it forwards result.toString(), the MASResponse's string form, without
 * reading the body.
 */
package app.auth.callbacks;

import androidx.annotation.NonNull;

import com.ca.mas.foundation.MASResponse;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.api.ApiError;
import app.api.JsonResponseCallback;
import app.api.SessionExpiredError;
import app.api.StepUpError;
import com.ca.mas.core.error.TargetApiException;
import app.profiling.ParseSafeStringForwarder;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Instrumented
public final class CtfsRangeErrorCallback extends JsonResponseCallback {
    /**
     * Target of every result from this class; prevCallback only reaches the superclass
     * constructor.
     */
    public final ParseSafeStringForwarder callback;

    public CtfsRangeErrorCallback(ParseSafeStringForwarder prevCallback, ParseSafeStringForwarder callback) {
        super(prevCallback);
        this.callback = callback;
    }

    @Override
    public void onError(@NonNull Throwable t) {

        if (t.getCause() instanceof TargetApiException) {

            Map<String, List<String>> headers = ((TargetApiException) t.getCause()).getResponse().getHeaders();

            if(headers.containsKey("x-ctfs-err")) {

                List<String> ctfsErr = headers.get("x-ctfs-err");
                // Only the first header value is compared, by exact string match.
                String ctfsErrCode = ctfsErr.get(0);

                // Example: "889" yields StepUpError(889). "892" is not in this chain, so it yields
                // StepUpError(9999), whereas DssErrorCallback keeps 892.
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
            // An exception from callback.onSuccess is caught here and reported as the raw
            // exception, not as a StepUpError.
            callback.onFailure(e);
        }
    }
}
