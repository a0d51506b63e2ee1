package app.text;

import util.MediaUtil;

/** A text paired with an integer rank. */
public final class KeyedValue implements Bundleable {

  /**
   * Keys for the two fields, built from indices 0 and 1.
   */
  public static final String FIELD_TEXT = MediaUtil.toMaxRadixString(0);
  public static final String FIELD_VALUE = MediaUtil.toMaxRadixString(1);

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
