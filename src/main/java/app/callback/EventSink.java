/*
 * Callback contract that bundles ten notifications, covering value changes, start and stop,
 * errors, reset, loaded items, sharing, selection and finishing.
 */
package app.callback;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public interface EventSink {

    void onValueChanged(String name, Boolean value);

    void onStart();

    void onStop();

    void onError(String msg);

    void onReset();

    void onDone();

    void onItemsLoaded(int count, List items);

    void onShare(String path, String desc, String link);

    /**
     * The result parameter is annotated non-null, so callers must pass a real string.
     */
    void onSelect(@NonNull String result);

    void onFinish();
}
