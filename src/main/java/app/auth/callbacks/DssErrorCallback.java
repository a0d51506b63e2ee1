/*
 * Maps failures with the same two-header scheme as ApiClient2. The first x-ctfs-err value picks
 * 885, 855 or 892 directly, 854 defers to ApiClient2.toError on the first x-dss-err value, and
 * anything else is ApiError(9999). Results go to a StringPassCallback. A success passes the JSON
 * body through JSONObjectInstrumentation.toString, or result.toString() when the body has no
 * content.
 */
package app.auth.callbacks;

import androidx.annotation.NonNull;

import com.ca.mas.foundation.MASResponse;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import app.api.ApiError;
import app.api.JsonResponseCallback;
import app.api.SessionExpiredError;
import app.inject.StringPassCallback;
import com.ca.mas.core.error.TargetApiException;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Instrumented
public final class DssErrorCallback extends JsonResponseCallback {
    public final StringPassCallback callback;
    /**
     * Passed to ApiClient2.toError, which is static and maps the x-dss-err code.
     */
    public final ApiClient2 apiClient2;

    public DssErrorCallback(ApiClient2 apiClient2, StringPassCallback prevCallback, StringPassCallback callback) {
        super(prevCallback);
        this.apiClient2 = apiClient2;
        this.callback = callback;
    }

    @Override
    public void onError(@NonNull Throwable t) {

        if (t.getCause() instanceof TargetApiException) {

            Map<String, List<String>> headers = ((TargetApiException) t.getCause()).getResponse().getHeaders();

            if(headers.containsKey("x-ctfs-err")) {

                List<String> ctfsErr = headers.get("x-ctfs-err");
                String ctfsErrCode = ctfsErr.get(0);

                if(ctfsErrCode.equals("885")) {
                    callback.onFailure(new ApiError(885));
                } else if(ctfsErrCode.equals("854")) {

                    // Example: "854" with x-dss-err "40400" gives ApiError(40400). An unlisted
                    // x-dss-err value gives 9999 from toError, and no x-dss-err header gives 9999
                    // here.
                    if(headers.containsKey("x-dss-err")) {
                        List<String> dssErr = headers.get("x-dss-err");
                        String dssErrCode = dssErr.get(0);
                        callback.onFailure(ApiClient2.toError(apiClient2, dssErrCode));
                    } else {
                        callback.onFailure(new ApiError(9999));
                    }

                } else if(ctfsErrCode.equals("855")) {
                    callback.onFailure(new ApiError(855));
                } else if(ctfsErrCode.equals("892")) {
                    callback.onFailure(new ApiError(892));
                } else {
                    callback.onFailure(new ApiError(9999));
                }
            } else {
                callback.onFailure(new ApiError(9999));
            }

        } else if(t instanceof SessionExpiredError) {

            // A SessionExpiredError without a TargetApiException cause is handed on unchanged, not
            // turned into an ApiError.
            callback.onFailure(t);

        } else {

            callback.onFailure(new ApiError(9999));
        }
    }

    @Override
    public void onResponse(MASResponse<JSONObject> result) {
        try {
            // Content is checked for null first, so present content goes through
            // JSONObjectInstrumentation.toString. Any exception, including one from
            // callback.onSuccess, goes to onFailure unmapped.
            if (result.getBody().getContent() != null) {
                JSONObject jsonBody = result.getBody().getContent();
                callback.onSuccess(jsonBody == null ? jsonBody.toString() : JSONObjectInstrumentation.toString(jsonBody));
            } else {
                callback.onSuccess(result.toString());
            }
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }
}
