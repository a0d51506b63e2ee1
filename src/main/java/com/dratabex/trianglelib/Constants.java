/*
 * Groups the library's fixed values into nested interfaces. Their fields are implicitly public
 * static final, so callers read them as, for example, Constants.CommsConstants.HOST without
 * creating any object.
 */
package com.dratabex.trianglelib;

public class Constants {

	public interface AppConstants{
		boolean mIsDebug = false;

		String CIRTIFICATE_NAME="pan.qa-wallet.dratabex.ca.pem";
		String CTR_PACKAGE_NAME="com.simplygood.ct";
		// defined Google API project number
		String GCM_PROJECT_NUMBER = "YOUR_GCM_PROJECT_NUMBER";
		String HOCKEY_BADGE_CODE="HCKYGM01";
		String OFFER_STATUS_ACTIVE="Active";
		String OFFER_STATUS_INACTIVE="Inactive";
		float ALPHA_ENABLE = 1f;
		float ALPHA_DISABLE = 0.3f;
	}
	
	public interface BroadcastExtrakey{
		String FATAL_EXCEPTION="FATAL_EXCEPTION";
	}
	
	public interface BroadcastAction{
		String NOTIFICATION_RECIEVED="NOTIFICATION_RECIEVED";
		String SYNC_COMPLETE="SYNC_COMPLETE";
	}
	
	public interface CommsConstants{
		String HOST = "https://services.wallet-api.example/walletmobile/mobileapp/v1.0";
		String BASE_URL="https://services.wallet-api.example/";
		String APP_NAME = "Pay & Play";
		String REQUEST_HEADER_VERSION="1.5.0";
		int CONNECTIONTIMEOUT = 120 * 1000;  // 120 seconds
		int READTIMEOUT =  120 * 1000;  // 120 seconds
		String AUTH_TOKEN = "authToken";
		/**
		 * SESSIONID is also the header name that RequestHeader.getHeaderMap uses for the session
		 * value it takes from WalletContext.
		 */
		String SESSIONID = "sessionID";
		String LAST_ACTIVITY_TIMESTAMP = "LAST_ACTIVITY_TIMESTAMP";
		/**
		 * HttpResponse.getResponseCode looks up this header key and parses its value as an int.
		 */
		String RESPONSE_CODE = "responseCode";
		String RESPONSE_MESSAGE = "responseMessage";
		String HTTP_METHOD_GET="GET";
		String HTTP_METHOD_POST="POST";
	}
	
	public interface SecurityNoticeType{
		int WALLET_STATUS = 1; 	// Used to check wallet Status
		int DEVICE_STATUS = 2;	// Used to check Device/handset status
	}
	
	public interface RequestCode{
		 int REGISTER = 1;
		 int FORGOT_PIN = 2;
		 int TERMS_CONDITIONS = 3;
		 int UN_BLOCK = 4;
	}
	
	public interface InActivityTimer{
		long MAX_TIME = 600000 ; // Milliseconds in 10 min
		long INTERVAL = 2000;
	} 
	
	public interface MinimumLenght{
		int FIRST_NAME = 2;
		int LAST_NAME = 2;
		int USER_NAME = 6;
		int EMAIL_ADDRESS = 7;
		int CARD_EMV = 4;
		int CARD_NUMBER = 16;
		int ACCESS_CODE=5;
		int CVC2 = 3;
		int SECURITY_ANSWER = 4;
	}
}
