/*
 * Builds the map of HTTP headers for a wallet request. It takes the device fingerprint, wallet id
 * and session id from WalletContext, and the locale and application id from AppPreference.
 */
package com.dratabex.trianglelib.comms;

import android.content.res.Resources;

import com.dratabex.trianglelib.Constants;
import com.dratabex.trianglelib.R;
import com.dratabex.trianglelib.WalletException;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.Utility;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RequestHeader {

	public String getHandsetProfile() {
		HandsetProfile handsetProfile = WalletContext.getInstance().getHandsetProfile();
		if (handsetProfile != null){
			return handsetProfile.getHandsetProfileAsJson();
		}else{
			Resources resources = WalletContext.getInstance().getApplicationContext().getResources();
			// Without a handset profile there is no fingerprint to send, so this fails with code
			// 15006 and a localised message from the app resources.
			throw new WalletException(15006, resources.getString(R.string.errorMessgae_handset));
		}
	}

	public Map<String, String> getHeaderMap(boolean isZeroZero) {
		Map<String, String> headerMap = new HashMap<String, String>();
		headerMap.put("Content-Type","application/json");
		// getHandsetProfile can throw WalletException here, so building the headers fails if
		// WalletContext holds no profile.
		headerMap.put("deviceFingerprint", getHandsetProfile());
		headerMap.put("applicationName", "Pay & Play");
		if (isZeroZero) {
			// When isZeroZero is true, walletID is sent as "0" and WalletContext's wallet id is
			// not read.
			headerMap.put("walletID", "0");
		} else {
			headerMap.put("walletID", WalletContext.getInstance().getWalletID());
		}
		headerMap.put("applicationVersion",Constants.CommsConstants.REQUEST_HEADER_VERSION);
		headerMap.put("timestamp", Utility.getTimeStamp());
		headerMap.put("timezone", Utility.getTimeZone());
		headerMap.put("locale", AppPreference.getInstance().getLocale());
		headerMap.put("applicationID", AppPreference.getInstance().getApplicationID());
		headerMap.put(Constants.CommsConstants.SESSIONID, WalletContext.getInstance().getSessionID());
		// A new random UUID is made on every call, so each map carries a different nonce, and
		// timestamp and timezone are likewise taken when the map is built.
		headerMap.put("ws_message_nonce", UUID.randomUUID().toString());
		return headerMap;
	}

}
