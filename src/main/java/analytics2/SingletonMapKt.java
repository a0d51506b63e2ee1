package analytics2;

import java.util.Map;

import kotlin.collections.L_2;

import tuple.Pair2;

public final class SingletonMapKt {
    /**
     * Same as the Integer variant, except that the paired value is a nested map.
     */
    public static final Map<String, Map<String, Object>> toSingletonMap(String $this$toSingletonMap, Map<String, ? extends Object> v) {
        return L_2.b(new Pair2($this$toSingletonMap, v));
    }
}
