/*
 * Callback contract that passes new text on each edit, plus a separate clear notification.
 */
package app.callback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface TextListener {
    void onTextChanged(String text);
    void onClear();
}
