package app.text;

import androidx.media3.common.util.Util;

/** A text paired with an integer rank. */
public final class KeyedValue implements Bundleable {

  /**
   * Keys for the two fields, built from indices 0 and 1.
   */
  public static final String FIELD_TEXT = Util.intToStringMaxRadix(0);
  public static final String FIELD_VALUE = Util.intToStringMaxRadix(1);

  /** The text value. */
  public final String text;

  /** The rank of this item. */
  public final int rank;

  /**
   * Values are stored as given, and null text is accepted.
   */
  public KeyedValue(String text, int rank) {
    this.text = text;
    this.rank = rank;
  }
}
