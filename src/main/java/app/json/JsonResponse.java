/*
 * Wraps a status code and raw body text, and parses the body eagerly in the constructor, so any
 * instance that is built holds a JSON object and keeps the original text beside it.
 */
package app.json;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@Instrumented
public class JsonResponse {
    public final String body;

    public final JSONObject json;

    public final int statusCode;

    public JsonResponse(int statusCode, String body) throws JSONException {
        this.statusCode = statusCode;
        this.body = body;

        // nextValue reads only the first JSON value, so a body whose top level is an array or a
        // bare string reaches the type check below and is rejected with a JSONException.
        Object nextValue = new JSONTokener(body).nextValue();
        if (nextValue == null) {
            throw new JSONException("JSON response parsed to NULL");
        }

        if (!(nextValue instanceof JSONObject)) {
            throw new JSONException("JSON response did not contain a JSON object");
        }

        json = (JSONObject) nextValue;
    }
}
