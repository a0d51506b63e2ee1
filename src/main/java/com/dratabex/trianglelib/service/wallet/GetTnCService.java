/*
 * Fetches the terms-and-conditions HTML over HTTP and hands it to a CallbackHandler. The
 * constructor caches the application Resources from WalletContext so error messages can be built
 * later. execute checks connectivity, then either reports a network-error WalletException at once
 * or starts a TnCAsynTask. That task reads and writes the fields of this object and uses
 * convertToHTMLString to turn the response stream into text.
 */
package com.dratabex.trianglelib.service.wallet;

import android.content.Context;
import android.content.res.Resources;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.R;
import com.dratabex.trianglelib.WalletException;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.LoggerUtility;
import com.dratabex.trianglelib.util.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Fetches the terms and conditions HTML for the accepted TnC version.
 */
public class GetTnCService {
    /**
     * Failure slot shared with TnCAsynTask: the task sets it on any error and checks it after the
     * download to choose between the failure and success callbacks.
     */
    WalletException exception;
    Resources resources;
    /**
     * Base query URL ending in a question mark; TnCAsynTask appends the tncVersion parameter to
     * this field itself before connecting.
     */
    String TnC_URL = "https://services.example/ctfsmobile/mobileapp/getTermsAndCondition?";
    CallbackHandler callBackHandler;

    public GetTnCService(CallbackHandler callBackHandler) {
        this.callBackHandler = callBackHandler;
        WalletContext walletContext = WalletContext.getInstance();
        Context context = walletContext.getApplicationContext();
        resources = context.getResources();
    }

    public void execute() {
        boolean isInternetOn = Utility.isInternetOn();
        // check if the network is accessible
        if (isInternetOn) {
            // A new task is built on every call because an AsyncTask instance can be executed only
            // once.
            TnCAsynTask tnCAsynTask =new TnCAsynTask(this);
            tnCAsynTask.execute();
        } else {
            // Without connectivity no task starts, and the failure is reported synchronously on
            // the caller's thread with a null second argument.
            exception = new WalletException(15003L, resources.getString(R.string.errorMessgae_network));
            callBackHandler.handleOnFailure(exception,null);
        }
    }

    /**
     * Reads the stream line by line, adding a newline after each line, then trims the whole text;
     * lines "a" and "b" give "a\nb". An IOException is logged and the text read so far is
     * returned. The stream is not closed here; the caller closes it.
     */
    final String convertToHTMLString(InputStream input) {
        StringBuffer sb = new StringBuffer("");
        BufferedReader reader = new BufferedReader(new InputStreamReader(input));
        String line = "";
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            LoggerUtility.error("convertToHTMLString = ", e.getMessage());
        }
        return sb.toString().trim();
    }
}
