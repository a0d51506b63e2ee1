/*
 * Builds a new mutable HashMap holding two string pairs; if both keys are equal, the second value
 * replaces the first.
 */
package app.dranevex;

import java.util.HashMap;

public final class MapUtil {
    public static HashMap<String, Object> createMap(String key1, String value1, String key2, String value2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
