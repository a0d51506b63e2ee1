/*
 * Gathers facts about the device once into a single shared object and turns them into a JSON
 * string that serves as the request fingerprint. The first call to getHandsetProfile reads the
 * manufacturer, model, OS, screen size and DSC through HandsetProfileHelper, the Android ID from
 * Settings.Secure, and the stored push registration id from AppPreference. Later calls return the
 * same object and ignore their argument. RequestHeader gets this instance through WalletContext
 * and calls getHandsetProfileAsJson each time it builds a header map.
 */
package com.dratabex.trianglelib.comms;

import android.app.Application;
import android.provider.Settings;

import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.util.HandsetProfileHelper;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.SneakyThrows;

public class HandsetProfile {
	/**
	 * This field is private and is never reassigned once set, so WalletService.getNewInstance
	 * reuses the same profile, along with the values it read at creation.
	 */
	private static HandsetProfile HANDSETPROFILE = null;

	private String manufacturerName;
	private String modelName;
	private String ModelNumber;
	private String operatingSystem;
	private String operatingSystemVersion;
	private String handsetId; // Android device id
	private String iccid; // Integrated circuit card identifier
	private String screenHeight;
	private String screenWidth;
	private String dsc;
	private String gcm_reg_id;

	private HandsetProfile(Application application) {
		createHandsetProfileObject(application);
	}

	public static HandsetProfile getHandsetProfile(Application application) {
		if (HANDSETPROFILE == null) {
			HANDSETPROFILE = new HandsetProfile(application);
		}
		return HANDSETPROFILE;
	}

	private void createHandsetProfileObject(Application application) {
		manufacturerName = HandsetProfileHelper.getManufacturerName();
		modelName = HandsetProfileHelper.getHandsetModelName();
		ModelNumber = HandsetProfileHelper.getHandsetModelNo();
		operatingSystem = HandsetProfileHelper.getOS();
		operatingSystemVersion = HandsetProfileHelper.getOSVersion();
		handsetId = Settings.Secure.getString(application
				.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Install time should be added to HandSetId as it can be requested from other components of this applications as well.
            if (handsetId == null) {
                // When the Android ID is null, the id is built from AppPreference's random number
                // and installation time. If that throws, the stack trace is printed and handsetId
                // stays null.
                try {
                    handsetId = AppPreference.getInstance().getAPP_generateRandomNumber() + AppPreference.getInstance().getAPP_INSTALLATION_TIME(); // Random number required if unable to get android Device ID
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
		// iccid is always set to an empty string here, so both JSON methods send an empty iccid.
		iccid = "";
		screenHeight = String.valueOf(HandsetProfileHelper.getScreenHeight(application));
		screenWidth = String.valueOf(HandsetProfileHelper.getScreenWidth(application));
		dsc = HandsetProfileHelper.getDSC(application);
		// The registration id captured here can later be replaced through setGCM_reg_id or re-read
		// inside getHandsetProfileAsJson.
		gcm_reg_id = AppPreference.getInstance().getGCMRegistrationID();
	}

	public String getManufacturerName() {
		return manufacturerName;
	}

	public String getModelName() {
		return modelName;
	}

	public String getOperatingSystem() {
		return operatingSystem;
	}

	public String getOperatingSystemVersion() {
		return operatingSystemVersion;
	}

	public String getHandsetId() {
		return handsetId;
	}

	public String getIccid() {
		return iccid;
	}

	public String getScreenHeight() {
		return screenHeight;
	}

	public String getScreenWidth() {
		return screenWidth;
	}

	public String getDSC() {
		return dsc;
	}

	public String getGCM_reg_id() {
		return gcm_reg_id;
	}

	public void setGCM_reg_id(String gcm_reg_id) {
		this.gcm_reg_id = gcm_reg_id;
	}

	/**
	 * Standardised function to convert HandsetProfile into JSON
	 * 
	 * @throws JSONException
	 */
	public String getHandsetProfileAsJsonOld() throws JSONException {
		// Unlike getHandsetProfileAsJson, this adds screenHeight, screenWidth and an empty cin,
		// and it sends gcm_reg_id as it stands without re-reading it from AppPreference.
		JSONObject json = new JSONObject();
		json.put("oem", manufacturerName);
		json.put("oemDescription", "");
		json.put("modelName", modelName);
		json.put("modelNumber", ModelNumber);
		json.put("osVersion", operatingSystemVersion);
		json.put("handsetID", handsetId);
		json.put("iccid", iccid!=null?iccid:"");
		json.put("screenHeight", screenHeight);
		json.put("screenWidth", screenWidth);
		json.put("osPlatform", operatingSystem);
		json.put("cin", "");
		json.put("pushURI", gcm_reg_id);
		return json.toString();
	}
	
	/**
	 * Standardised function to convert HandsetProfile into JSON
	 * 
	 * @throws JSONException
	 */
	@SneakyThrows
	public String getHandsetProfileAsJson() {
		// Because of @SneakyThrows, a JSONException from put escapes without a throws clause, so
		// callers such as RequestHeader need no try/catch.
		JSONObject json;
		json = new JSONObject();
		json.put("oem", manufacturerName);
		json.put("oemDescription", "");
		json.put("modelName", modelName);
		json.put("modelNumber", ModelNumber);
		json.put("osVersion", operatingSystemVersion);
		json.put("handsetID", handsetId);
		json.put("iccid", iccid!=null?iccid:"");
		json.put("osPlatform", operatingSystem);
		// An empty id is re-read from AppPreference and stored back in the field. For example, if
		// the id was empty when the profile was built and was saved later, the next call includes
		// it and keeps it for later calls.
		if (gcm_reg_id.length() > 0) {
			json.put("pushURI", gcm_reg_id);
		} else {
			gcm_reg_id = AppPreference.getInstance().getGCMRegistrationID();	
			json.put("pushURI", gcm_reg_id);
		}
		return json.toString();
	}
}
