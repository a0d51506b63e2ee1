/*
 * Sends one service request to the server and feeds the reply back to the IService it was built
 * with. connect checks connectivity, then either starts an ExecuteServiceTask or reports a network
 * error (15003) directly to the service. The task calls getURL, readAll and createResponseHeader
 * here and writes any failure into the package-visible exception field. It finishes by calling
 * setSessionParam and setServerTimeStamp, which store session values and the server timestamp
 * taken from the reply headers.
 */
package com.dratabex.trianglelib.comms;

import android.content.res.Resources;

import com.dratabex.trianglelib.R;
import com.dratabex.trianglelib.WalletException;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.service.IService;
import com.dratabex.trianglelib.util.LoggerUtility;
import com.dratabex.trianglelib.util.Utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class encapsulates the functionality required to send the request and receive the response from the server.
 */
public class ServerCommunicator {
    /**
     * Supplies the method, action name, headers and body, and receives the handleResponse or
     * handleException callback.
     */
    IService service;
	/**
	 * Set here or by ExecuteServiceTask when a call fails; onPostExecute reads it to decide which
	 * service callback to run.
	 */
	WalletException exception;
	
	public ServerCommunicator(IService service) {
		this.service = service;
	}	
	
	public void connect() {	
		if (Utility.isInternetOn()) {
			LoggerUtility.debug("proxyAddress = "+System.getProperty("http.proxyHost"));
			// AsyncTask requires execute to be called on the main thread. The params array is
			// empty because the task reads everything from this communicator.
			new ExecuteServiceTask(this).execute(new String[0]);
		} else {
			Resources resource = WalletContext.getInstance().getApplicationContext().getResources();
			exception = new WalletException(15003L, resource.getString(R.string.errorMessgae_network));
			service.handleException(exception);
		}
	}
	
	final Map<String, String> createResponseHeader(HttpURLConnection con) {
		Map<String, List<String>> headerFields = con.getHeaderFields();
		// Header names are case-insensitive in HTTP, so they are looked up without regard to case;
		// the status line (null name) is not a header.
		Map<String, String> responseHeader = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		
		for(String k :  headerFields.keySet()) {
			if (k == null) continue;
			List<String> valueList = headerFields.get(k);
			// Several values for one header are joined through the list's toString, e.g. [a, b]
			// becomes "a, b"; brackets inside a value are stripped as well.
			responseHeader.put(k, valueList.toString().replace("[", "").replace("]", ""));
		}
		// Only header names are logged; the values carry session credentials
		LoggerUtility.info("ResponseHeader", responseHeader.keySet());
		return responseHeader;
	}

	/**
	 * Reads until end of stream in 2048-byte chunks. A full chunk is written as is, and a short
	 * read is first copied into an exact-size array. For example, a 5000-byte body might arrive as
	 * 2048, 2048 and 904.
	 */
	protected byte[] readAll(InputStream in) throws IOException {  
	    int c;  
	    byte[] buffer = new byte[2048];  
	    ByteArrayOutputStream out = new ByteArrayOutputStream();  
	  
	    while((c = in.read(buffer)) != -1) {  
	     if (c == buffer.length) {    
	      out.write(buffer);  
	    } else {  
			byte[] buffer2 = new byte[c];
			System.arraycopy(buffer, 0, buffer2, 0, c);
			out.write(buffer2);
	    }  
	  }  
	  return out.toByteArray();  
	}
	
	final URL getURL() throws MalformedURLException {
		String urlMobile = WalletContext.getInstance().getApplicationContext().getString(R.string.legacy_wallet_service_url);
		
		// The action name is appended directly to the base URL resource, with no separator added.
		urlMobile = urlMobile + service.getActionName();
		URL url = null;
		try {
			url = new URL(urlMobile);
			LoggerUtility.info("RequestURL", url);
		} catch (MalformedURLException e) {			
			throw e;
		}
		return url;
	}

	
	public void setSessionParam(HttpResponse response) {
		Map<String, String> responseHeaders = response.getResponseHeaders();
		WalletContext instance = WalletContext.getInstance();
		// With the map built by createResponseHeader, these lookups ignore case. Missing or empty
		// values leave the stored session values unchanged.
		String sessionId = responseHeaders.get("sessionID");
		String authToken = responseHeaders.get("authToken");
		
		if(sessionId != null && !sessionId.isEmpty()) {
			instance.setSessionID(sessionId);
		}
		if(authToken != null && !authToken.isEmpty()) {
			instance.setAuthToken(authToken);
	    }
	}
	
	public void setServerTimeStamp(HttpResponse response) {
		Map<String, String> responseHeaders = response.getResponseHeaders();
		String timeStamp = responseHeaders.get("LAST_ACTIVITY_TIMESTAMP");
		if(timeStamp != null && !timeStamp.isEmpty()) {
			// A value that is not a number makes Long.parseLong throw NumberFormatException;
			// because this is called from onPostExecute, that exception reaches the main thread.
			final long serverTimeStamp = Long.parseLong(timeStamp);
			// The preference write runs on its own thread, so onPostExecute does not wait for it.
			new Thread() {
				@Override
				public void run() {
					AppPreference.getInstance().setServerTimeStamp(serverTimeStamp);
				}
			}.start();
		}
	}
}
