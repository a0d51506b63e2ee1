/*
 * Handles the Gigya login response and picks the next sign-in step from its error code. A zero
 * code logs analytics, saves the UID to the fragment and to TriangleAppPreferences, records the
 * verified flag and calls customerSignInGigyaGetJWT. Codes 403101 and 403102 open the two-factor
 * screen set with the regToken, and 403100 opens the password-change screen set. Codes 403042 and
 * 401030 reset the fingerprint settings before showing an error. Any other code is checked for an
 * unverified email before the generic sign-in error handling runs.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.os.Build;

import com.dratabex.triangle.triangleActivity.FingerPrintAuthenticationLoyaltyLogin;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;

import org.json.JSONObject;

class CIAMHybrisLoginCarouselFragment$6 implements GSResponseListener {
    final CIAMHybrisLoginCarouselFragment this$0;

    CIAMHybrisLoginCarouselFragment$6(CIAMHybrisLoginCarouselFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onGSResponse(String _method, GSResponse response, Object eventObj) {
        // A null response is ignored: no branch runs and the dialog is not touched.
        if (response != null) {
            try {
                if (response.getErrorCode() == 0) {
                    FirebaseAnalyticsUtil.setScreenFragmentName(this.this$0.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CIAM_LOYALTY_SIGN_IN_CREDENTIAL_AUTHENTICATED, null);
                    // The same success is logged under a biometric item ID or a button item ID,
                    // depending on how the login was started.
                    if (CommonMethods.LoginViaFingerprint) {
                        FirebaseAnalyticsUtil.logEventForEventName(this.this$0.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_BIOMETRIC_CREDENTIAL_ACCOUNTS_LOGIN_200, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_BIOMETRIC_CREDENTIAL_ACCOUNTS_LOGIN_200, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_CREDENTIALS_AUTHENTICATED);
                    } else {
                        FirebaseAnalyticsUtil.logEventForEventName(this.this$0.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_BUTTON_CREDENTIAL_ACCOUNTS_LOGIN_200, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_BUTTON_CREDENTIAL_ACCOUNTS_LOGIN_200, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_CREDENTIALS_AUTHENTICATED);
                    }
                    // The UID is stored before the JWT step, so later calls can read it from the
                    // field or from preferences.
                    this.this$0.UID = response.getString("UID", "");
                    TriangleAppPreferences.getInstance().setGigyaUID(this.this$0.UID);
                    this.this$0.isEmailVerified = response.getBool("isVerified", false);
                    // The dialog stays open here because the token chain carries on from this
                    // point.
                    this.this$0.customerSignInGigyaGetJWT();
                } else if (response.getErrorCode() == 403101 || response.getErrorCode() == 403102) {
                    FirebaseAnalyticsUtil.setScreenFragmentName(this.this$0.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CIAM_LOYALTY_SIGN_IN_CREDENTIAL_AUTHENTICATED, null);
                    FirebaseAnalyticsUtil.logEventForEventName(this.this$0.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403101_OR_403102, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403101_OR_403102, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_TFA_NEEDED);
                    this.this$0.mAdvanceProgressDialog.dismiss();
                    // The UID is kept even though login is not finished, so the two-factor step
                    // has it. The regToken is also stored in regt.
                    this.this$0.UID = response.getString("UID", "");
                    TriangleAppPreferences.getInstance().setGigyaUID(this.this$0.UID);
                    String _rgt = response.getString("regToken", "");
                    this.this$0.regt = _rgt;
                    this.this$0.ciamCardCarouselActivity.showCIAMTFAScreenset(_rgt);
                } else if (response.getErrorCode() == 403100) {
                    FirebaseAnalyticsUtil.setScreenFragmentName(this.this$0.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CIAM_LOYALTY_SIGN_IN_CREDENTIAL_AUTHENTICATED, null);
                    FirebaseAnalyticsUtil.logEventForEventName(this.this$0.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403100, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_ACCOUNTS_LOGIN_403100, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_LOYALTY_SIGNIN_PASSWORD_CHANGE_NEEDED);
                    this.this$0.mAdvanceProgressDialog.dismiss();
                    String _rgt2 = response.getString("regToken", "");
                    this.this$0.ciamCardCarouselActivity.showGigyaPasswordChangeScreenSet(_rgt2);
                } else if (response.getErrorCode() == 403042 || response.getErrorCode() == 401030) {
                    this.this$0.mAdvanceProgressDialog.dismiss();
                    // If the touch-id screen status is already on, fingerprint enrollment is
                    // switched back on and fingerPrintEnrollment is set. Otherwise, only a
                    // fingerprint-started login turns the status off and unticks the checkbox.
                    if (TriangleAppPreferences.getInstance().getTouchIdScreenStatus()) {
                        TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(true);
                        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(true);
                        this.this$0.fingerPrintEnrollment = true;
                        // FingerPrintAuthenticationLoyaltyLogin is only created on API 23 (M) or
                        // higher; on older devices fingerEncrypt is left unchanged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            this.this$0.fingerEncrypt = new FingerPrintAuthenticationLoyaltyLogin();
                        }
                    } else if (CommonMethods.LoginViaFingerprint) {
                        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);
                        this.this$0.login_touch_idCheckBox.setChecked(false);
                    }
                    // This error runs after the fingerprint adjustments, whichever of the two
                    // branches above applied.
                    CommonMethods.getInstance().signInErrorHandle(this.this$0.mContext, response.getErrorCode(), response.getErrorMessage(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_LOGIN, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
                } else {
                    this.this$0.mAdvanceProgressDialog.dismiss();
                    // The raw response text is parsed as JSON only to check whether it has an
                    // isVerified key. The value itself is then read through response.getBool.
                    if (response.getResponseText().toString().length() > 0) {
                        JSONObject objJson = new JSONObject(response.getResponseText().toString());
                        if (objJson.has("isVerified")) {
                            this.this$0.isEmailVerified = response.getBool("isVerified", false);
                            // An unverified account keeps its UID and goes to showEmailValidation
                            // instead of an error alert.
                            if (!this.this$0.isEmailVerified) {
                                this.this$0.UID = response.getString("UID", "");
                                this.this$0.showEmailValidation();
                            } else {
                                CommonMethods.getInstance().signInErrorHandle(this.this$0.mContext, response.getErrorCode(), response.getErrorMessage(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_LOGIN, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
                            }
                        } else {
                            CommonMethods.getInstance().signInErrorHandle(this.this$0.mContext, response.getErrorCode(), response.getErrorMessage(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_LOGIN, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
                        }
                    } else {
                        CommonMethods.getInstance().signInErrorHandle(this.this$0.mContext, response.getErrorCode(), response.getErrorMessage(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_LOGIN, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
                    }
                }
            } catch (Exception e) {
                // Any exception thrown by parsing or the UI calls above also closes the progress
                // dialog.
                e.printStackTrace();
                this.this$0.mAdvanceProgressDialog.dismiss();
            }
        }
    }
}
