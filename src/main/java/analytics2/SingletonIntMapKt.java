package analytics2;

import java.util.Map;

import kotlin.collections.L_2;

import tuple.Pair2;

public final class SingletonIntMapKt {
    /**
     * Called as a String extension: the receiver becomes the first element of the pair and v the
     * second.
     */
    public static final Map<String, Integer> toSingletonMap(String $this$toSingletonMap, Integer v) {
        return L_2.b(new Pair2($this$toSingletonMap, v));
    }
}
