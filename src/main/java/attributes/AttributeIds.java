/*
 * Groups attribute id values into five public static int arrays, each written in ascending order.
 */
package attributes;

public final class AttributeIds {

  /**
   * Eleven ids. The first, 16842960, also appears in fifthAttrIds.
   */
  public static final int[] firstAttrIds = {
          16842960,
          2130969105,
          2130969162,
          2130969173,
          2130969424,
          2130969769,
          2130969770,
          2130969771,
          2130969772,
          2130969773,
          2130969813
  };

  public static final int[] secondAttrIds = {
          16842755,
          16843245,
          2130968641,
          2130969717
  };

  public static final int[] thirdAttrIds = {
          16844014,
          2130968578,
          2130969641,
          2130970197
  };

  /**
   * Holds a single id.
   */
  public static final int[] fourthAttrIds = {
          2130969923
  };

  /**
   * Three ids. The second is the same value that opens firstAttrIds.
   */
  public static final int[] fifthAttrIds = {
          16842753,
          16842960,
          2130969820
  };


}
