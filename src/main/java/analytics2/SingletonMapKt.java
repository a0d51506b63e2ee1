/*
 * Builds a one-entry map from a string key to a nested map, casting the value's wildcard type to
 * Map<String, Object>.
 */
package analytics2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SingletonMapKt {
    public static final Map<String, Map<String, Object>> toSingletonMap(String $this$toSingletonMap, Map<String, ? extends Object> v) {
        return MapsKt.mapOf(new Pair<String, Map<String, Object>>($this$toSingletonMap, (Map<String, Object>) v));
    }
}
