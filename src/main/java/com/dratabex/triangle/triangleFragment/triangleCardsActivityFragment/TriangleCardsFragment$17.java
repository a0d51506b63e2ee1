/*
 * Dialog button listener that dismisses mAdvanceAlertDialog and then logs an error analytics event
 * whose item name is built from the error code captured at construction; for example, errorCode
 * 502 gives the item name Err_502.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.content.DialogInterface;

import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;

class TriangleCardsFragment$17
  implements DialogInterface.OnClickListener
{
  final TriangleCardsFragment fragment;
  final int errorCode;

  TriangleCardsFragment$17(TriangleCardsFragment fragment, int errorCode)
  {
    this.fragment = fragment;
    this.errorCode = errorCode;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    this.fragment.mAdvanceAlertDialog.dismiss();
    FirebaseAnalyticsUtil.logEventForEventName(this.fragment.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_item_id_CA_MAG_error, "Err_" + this.errorCode, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CA_MAG_error);
  }
}
