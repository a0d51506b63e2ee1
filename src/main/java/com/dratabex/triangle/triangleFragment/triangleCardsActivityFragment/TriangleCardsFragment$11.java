/*
 * Click listener that records the credit sign-in cancel analytics event through the application's
 * activity context and then dismisses mOpenDialog. That field must hold a live dialog at click
 * time.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.view.View;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;

class TriangleCardsFragment$11
  implements View.OnClickListener
{
  final TriangleCardsFragment fragment;

  TriangleCardsFragment$11(TriangleCardsFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CTB_CREDIT_SIGN_IN_ITEM_ID, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CTB_CREDIT_SIGN_IN_CANCEL, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CTB_CREDIT_SIGN_IN);
    this.fragment.mOpenDialog.dismiss();
  }
}
