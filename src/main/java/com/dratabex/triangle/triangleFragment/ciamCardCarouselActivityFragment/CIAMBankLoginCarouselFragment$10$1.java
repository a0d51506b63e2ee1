/*
 * Sorts registered-card JSON objects so that cards whose "isDefault" string reads true come before
 * all others. It is used by the retrieve-profile callback, which sorts its card list with this
 * comparator before requesting accounts. A card whose "isDefault" cannot be read also closes the
 * fragment's progress dialog.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Orders registered cards so that the default card comes first.
 */

class CIAMBankLoginCarouselFragment$10$1 implements Comparator<JSONObject> {
    final CIAMBankLoginCarouselFragment$10 callback;

    CIAMBankLoginCarouselFragment$10$1(CIAMBankLoginCarouselFragment$10 callback) {
        this.callback = callback;
    }

    /*Status boolean in JSON Object will be in string format*/
    @Override
    public int compare(JSONObject s1, JSONObject s2) {

        // A card without a readable "isDefault" keeps false and sorts with the non-default cards.
        boolean s1Status = false, s2Status = false;

        try {
            // Boolean.valueOf ignores case, so "TRUE" and "true" both count, and any other text
            // counts as false.
            s1Status = Boolean.valueOf(s1.getString("isDefault"));
        } catch (JSONException e1) {
            e1.printStackTrace();
            callback.fragment.dismissProgressDialog();
        }

        try {
            s2Status = Boolean.valueOf(s2.getString("isDefault"));
        } catch (JSONException e) {
            e.printStackTrace();
            callback.fragment.dismissProgressDialog();
        }

        // Example: flags [false, true, false] sort to [true, false, false].
        if (s1Status != s2Status) {
            if (s1Status) {
                return -1;
            } else {
                return 1;
            }
        }

        // Equal flags return 0, and Collections.sort is stable, so cards with the same flag keep
        // the server's order.
        return 0;
    }

}
