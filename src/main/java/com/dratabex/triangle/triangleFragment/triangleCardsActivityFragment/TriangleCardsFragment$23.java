/*
 * Handles a bank profile response. On success it hides the sign-in views, starts the banking
 * inactivity timer, reads the username and registered cards from the profile JSON, and saves the
 * cookies with the username. It then sorts the cards default-first and sends one account request
 * per card, using each card's transientReference. On failure it marks login failed and then either
 * logs out and navigates away, for a message containing "0001loyalty-885", or shows the message in
 * an error dialog.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class TriangleCardsFragment$23
  implements VolleyCallback
{
  final TriangleCardsFragment fragment;

  TriangleCardsFragment$23(TriangleCardsFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onFailureResponse(String message, int statusCode)
  {
    this.fragment.dismissProgressDialog();
    this.fragment.setLoginFailed();
    if (message.contains("0001loyalty-885"))
    {
      CommonMethods.MASBanklogout();
      CommonMethods.getInstance().navigation(this.fragment.getActivity());
    }
    else
    {
      this.fragment.showErrorDialog(message);
    }
  }
  
  public void onSuccessResponse(String response, String cookies)
  {
    this.fragment.setStatusToHideSignInScreen();
    CTFSApplication.startBankingInactivityTimer();
    this.fragment.hideSignInView();
    this.fragment.hideUserNamePasswordScreen();
    try
    {
      JSONObject profile = new JSONObject(response);
      CommonMethods.currentUserName = profile.getString("username");
      this.fragment.registeredCardsArray = profile.getJSONArray("registeredCards");
      // This count covers every array entry, including any entry later skipped as unreadable or
      // left out when the request loop stops.
      this.fragment.noOfRegisteredCardToSync = this.fragment.registeredCardsArray.length();
      TriangleAppPreferences.getInstance().setLoginUserNameBank(CommonMethods.currentUserName);
      this.fragment.saveCookiesUsername(cookies, CommonMethods.currentUserName);
    }
    catch (JSONException e)
    {
      // If parsing fails partway, registeredCardsArray keeps whatever it held before, possibly
      // null, and the code below still runs.
      e.printStackTrace();
      this.fragment.setLoginFailed();
      this.fragment.dismissProgressDialog();
    }
    List<JSONObject> cards = new ArrayList<JSONObject>();
    if (this.fragment.registeredCardsArray != null) {
      for (int index = 0; index < this.fragment.registeredCardsArray.length(); index++)
      {
        try
        {
          cards.add(this.fragment.registeredCardsArray.getJSONObject(index));
        }
        catch (JSONException e)
        {
          // An unreadable entry is skipped and the loop continues with the next index.
          e.printStackTrace();
          this.fragment.setLoginFailed();
          this.fragment.dismissProgressDialog();
        }
      }
    }
    Collections.sort(cards, new TriangleCardsFragment$23$1(this));
    try
    {
      for (int index = 0; index < cards.size(); index++)
      {
        String transientReference = cards.get(index).getString("transientReference");
        this.fragment.retrieveAccountMAS(cookies, transientReference, CommonMethods.currentUserName);
      }
    }
    catch (JSONException e)
    {
      // A card without transientReference ends the loop. Requests already sent for earlier cards
      // stay in flight, and later cards get none.
      e.printStackTrace();
      this.fragment.dismissProgressDialog();
      this.fragment.setLoginFailed();
      String errorMessage = CTFSApplication.getInstance().getActivityContext().getString(2131755015);
      this.fragment.showErrorDialog(errorMessage);
    }
  }
}
