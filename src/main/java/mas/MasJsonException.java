/*
 * Passes an int code and a body string to Uf.b_2. Construction itself can fail with JSONException,
 * which callers must handle.
 */
package mas;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONException;

@Instrumented
public final class MasJsonException extends Uf.b_2 {

    public MasJsonException(int code, String body) throws JSONException {
        super(code, body);
    }
}
