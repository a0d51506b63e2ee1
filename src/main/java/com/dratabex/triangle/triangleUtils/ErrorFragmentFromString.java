package com.dratabex.triangle.triangleUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.ErrorFragmentFromStringCiamSuccessHandler;

import org.json.JSONObject;

/**
 * Shows the message of a response that the service answered without an error flag, and goes on
 * through the handler when the user confirms it.
 */
public class ErrorFragmentFromString {

    public ErrorFragmentFromString(JSONObject response, Fragment fragment, final ErrorFragmentFromStringCiamSuccessHandler handler) {
        String message = response.optString("message", fragment.getString(R.string.error_message_common));
        new AlertDialog.Builder(fragment.requireContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> handler.errorCIAMSuccessCallBack())
                .show();
    }
}
