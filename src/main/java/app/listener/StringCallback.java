/*
 * Single-method callback that receives one String value through onNumber.
 */
package app.listener;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface StringCallback {
    void onNumber(String str);
}
