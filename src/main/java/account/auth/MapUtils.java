package account.auth;

import java.util.HashMap;

/**
 * Utility class to help with Map creation.
 */
public final class MapUtils {
  /**
   * Creates a mapping of the input key and value.
   */
  public static HashMap singletonMap(String key, String value) {
    HashMap map = new HashMap();
    map.put(key, value);
    return map;
  }
}
