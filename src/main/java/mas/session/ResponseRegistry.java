/*
 * Singleton holding an insertion-ordered map with raw key and value types; nothing in this class
 * synchronizes access to it.
 */
package mas.session;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.LinkedHashMap;

@Instrumented
public final class ResponseRegistry {
    public static final ResponseRegistry INSTANCE = new ResponseRegistry();
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
