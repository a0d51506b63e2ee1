/*
 * Wraps one string, stored exactly as given (null included), alongside a constant field key.
 */
package app.text;

import androidx.media3.common.util.Util;

/** Holds a single string value. */
public final class StringBundle {

  public static final String FIELD_KEY = Util.intToStringMaxRadix(0);

  public final String value;

  public StringBundle(String s) {
    this.value = s;
  }
}
