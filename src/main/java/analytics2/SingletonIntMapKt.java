/*
 * Wraps a string key and an Integer value into a one-entry map through Kotlin's mapOf.
 */
package analytics2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SingletonIntMapKt {
    public static final Map<String, Integer> toSingletonMap(String $this$toSingletonMap, Integer v) {
        return MapsKt.mapOf(new Pair<>($this$toSingletonMap, v));
    }
}
