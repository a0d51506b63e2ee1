/*
 * Comparator that ranks registered-card JSON objects by their isDefault string; the profile
 * callback uses it to order cards before sending account requests.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

class TriangleCardsFragment$23$1
  implements Comparator<JSONObject>
{
  final TriangleCardsFragment$23 callback;

  TriangleCardsFragment$23$1(TriangleCardsFragment$23 callback)
  {
    this.callback = callback;
  }

  // Default cards are ordered before the others
  public int compare(JSONObject first, JSONObject second)
  {
    boolean firstIsDefault;
    try
    {
      // Boolean.valueOf is true only for "true" in any letter case, so "yes" or "1" read as false.
      firstIsDefault = Boolean.valueOf(first.getString("isDefault")).booleanValue();
    }
    catch (JSONException e)
    {
      // A missing isDefault counts as non-default, and the fragment's progress dialog is dismissed
      // from inside the sort.
      e.printStackTrace();
      this.callback.fragment.dismissProgressDialog();
      firstIsDefault = false;
    }
    boolean secondIsDefault;
    try
    {
      secondIsDefault = Boolean.valueOf(second.getString("isDefault")).booleanValue();
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      this.callback.fragment.dismissProgressDialog();
      secondIsDefault = false;
    }
    // Equal flags return 0; Collections.sort is stable, so [A false, B true, C false] becomes [B,
    // A, C].
    if (firstIsDefault == secondIsDefault) {
      return 0;
    }
    return firstIsDefault ? -1 : 1;
  }
}
