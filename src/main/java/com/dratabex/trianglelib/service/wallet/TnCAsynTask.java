/*
 * Runs the terms-and-conditions download for a GetTnCService off the main thread, using fields of
 * that owner as shared state. onPreExecute appends the accepted TnC version from AppPreference to
 * the owner's URL. doInBackground performs a GET with connect and read timeouts and stores either
 * the body in mHtmlContent or a WalletException in owner.exception. onPostExecute then reports one
 * of the two to the owner's callback. The result passed between the AsyncTask steps is always
 * null; the outcome travels only through these fields.
 */
package com.dratabex.trianglelib.service.wallet;

import android.os.AsyncTask;

import com.dratabex.trianglelib.Constants;
import com.dratabex.trianglelib.R;
import com.dratabex.trianglelib.WalletException;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.util.LoggerUtility;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

class TnCAsynTask extends AsyncTask<String, Void, String> {
    /**
     * HTML body on success; written in doInBackground and read by onPostExecute on the main
     * thread.
     */
    String mHtmlContent = null;
    final GetTnCService owner;

    TnCAsynTask(GetTnCService owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AppPreference appPreference = AppPreference.getInstance();
        String version = appPreference.getTnCAcceptVersion();
        // Modifies the owner's field itself; with version 3 the URL ends in "?tncVersion=3".
        owner.TnC_URL += "tncVersion="+version;
        LoggerUtility.debug("GetTnCService TnC_URL = ", owner.TnC_URL);
    }

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection httpCon = null;
        URL url;
        InputStream inputStream = null;
        try {
            url = new URL(owner.TnC_URL);
            httpCon = (HttpURLConnection) url.openConnection();
            httpCon.setRequestMethod("GET");
            httpCon.setDoInput(true);
            // Asks the server to close the connection after this response instead of keeping it
            // open for reuse.
            httpCon.setRequestProperty("connection", "close");
            httpCon.setConnectTimeout(Constants.CommsConstants.CONNECTIONTIMEOUT);
            httpCon.setReadTimeout(Constants.CommsConstants.READTIMEOUT);
            httpCon.connect();

            // Any status other than 200 counts as failure; the finally block still runs after this
            // return and disconnects.
            if (httpCon.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = httpCon.getInputStream();
            } else {
                owner.exception = new WalletException(15004L, owner.resources.getString(R.string.errorMessgae_system));
                return null;
            }
            // convertToHTMLString leaves the stream open; the finally block below closes it.
            mHtmlContent = owner.convertToHTMLString(inputStream);
            LoggerUtility.debug("TnC HTML = ", mHtmlContent);

        } catch (MalformedURLException e) {
            e.printStackTrace();
            // Malformed URL and protocol errors map to code 15004, other I/O errors to 15005 and
            // any other exception to 15006, all with the same system error message.
            owner.exception = new WalletException(15004L, owner.resources.getString(R.string.errorMessgae_system));
        } catch (ProtocolException e) {
            e.printStackTrace();
            owner.exception = new WalletException(15004L, owner.resources.getString(R.string.errorMessgae_system));
        } catch (IOException e) {
            e.printStackTrace();
            owner.exception = new WalletException(15005L, owner.resources.getString(R.string.errorMessgae_system));
        } catch (Exception e) {
            e.printStackTrace();
            owner.exception = new WalletException(15006L, owner.resources.getString(R.string.errorMessgae_system));
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // A failure while closing overwrites any earlier exception, so even a
                    // completed download is then reported as a failure.
                    owner.exception = new WalletException(15005L, owner.resources.getString(R.string.errorMessgae_system));
                }
            }
            if (httpCon != null) {
                httpCon.disconnect();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The exception takes priority over the content: if both are set, the callback sees only
        // the failure.
        if (owner.exception != null) {
            owner.callBackHandler.handleOnFailure(owner.exception,null);
        } else {
            owner.callBackHandler.handleOnSuccess(mHtmlContent);
        }
    }
}
