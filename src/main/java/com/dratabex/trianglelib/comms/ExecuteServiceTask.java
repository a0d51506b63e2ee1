/*
 * Performs one HTTP call for a ServerCommunicator on an AsyncTask and hands the outcome back to
 * that communicator's service. onPreExecute runs on the calling thread and fetches the application
 * Resources, so the background step can build error messages. doInBackground builds the request
 * from the communicator's URL and the service's method, headers and body. On a 200 reply it stores
 * the body and headers in httpResponse; otherwise it writes a WalletException into the
 * communicator's exception field. onPostExecute runs back on the main thread, saves session values
 * and the server timestamp from any response, then calls handleException if an exception was
 * recorded and handleResponse otherwise.
 */
package com.dratabex.trianglelib.comms;

import android.content.res.Resources;
import android.os.AsyncTask;

import com.dratabex.trianglelib.Constants;
import com.dratabex.trianglelib.R;
import com.dratabex.trianglelib.WalletException;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.LoggerUtility;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.Map;

class ExecuteServiceTask extends AsyncTask<String, Void, String> {
	final ServerCommunicator serverCommunicator; 
	/**
	 * Set in onPreExecute before doInBackground starts, because every catch block below reads
	 * error text from it.
	 */
	private Resources resources;
	
	/**
	 * Written by doInBackground and read by onPostExecute; stays null unless the status was 200
	 * and the body was read without an exception.
	 */
	private HttpResponse httpResponse;
	ExecuteServiceTask(ServerCommunicator sc) {
		serverCommunicator = sc;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		resources = WalletContext.getInstance().getApplicationContext().getResources();
	}

	@Override
	protected String doInBackground(String... params) {
		
		InputStream inputStream = null;
		
			HttpURLConnection connection = null;
			try {
				// getURL can throw MalformedURLException, which is an IOException, so a bad URL is
				// reported as code 15005.
				connection = (HttpURLConnection)serverCommunicator.getURL().openConnection();
				connection.setRequestMethod(serverCommunicator.service.getMethod());
				connection.setDoInput(true);
				// Asks the server to close the socket after the reply instead of keeping it alive.
				connection.setRequestProperty("connection", "close");
				connection.setConnectTimeout(Constants.CommsConstants.CONNECTIONTIMEOUT);
				connection.setReadTimeout(Constants.CommsConstants.READTIMEOUT);
				// setDoOutput must be called before getOutputStream below, and it is enabled only
				// for POST.
				if(serverCommunicator.service.getMethod().equalsIgnoreCase("POST")) {
					connection.setDoOutput(true);								
				}
				
				Map<String, String> requestHeaders = serverCommunicator.service.getRequestHeaders();
				LoggerUtility.info("RequestHeader", requestHeaders);
				for(String key : requestHeaders.keySet()) {
					connection.setRequestProperty(key, requestHeaders.get(key));
				}
				String requestBody = serverCommunicator.service.getRequestBody();
				LoggerUtility.info("RequestParams", requestBody);
				if(requestBody != null){
					// A null body sends nothing; getBytes encodes with the platform default
					// charset.
					byte requestParam[] = requestBody.getBytes();
					if(requestParam != null) {
						OutputStream outputStream = connection.getOutputStream();
						try {
							outputStream.write(requestParam);
						} finally {
							// The stream is closed in finally, so it is released even if the write
							// fails.
							outputStream.close();
						}
					}
				}
					
				int responseCode = -1;
				connection.connect();				
				responseCode = connection.getResponseCode();					
				// Only 200 counts as success; any other status, including other 2xx codes, yields
				// code 0 and no response object.
				if(responseCode == HttpURLConnection.HTTP_OK){
					inputStream = connection.getInputStream();
					
					byte[] responseInByte = serverCommunicator.readAll(inputStream);
					Map<String, String> responseHeaders = serverCommunicator.createResponseHeader(connection);
					httpResponse = new HttpResponse(responseHeaders, new String(responseInByte));
				}
				else{
					String errorMsg = resources.getString(R.string.errorMessgae_system);
					serverCommunicator.exception = new WalletException(0, errorMsg);
				}
			}catch (ProtocolException  e) {				
				e.printStackTrace();
				String errorMsg = resources.getString(R.string.errorMessgae_system);
				serverCommunicator.exception = new WalletException(15004, errorMsg);
			} catch (IOException e) {
				e.printStackTrace();
				String errorMsg = resources.getString(R.string.errorMessgae_system);
				serverCommunicator.exception = new WalletException(15005, errorMsg);
			} catch (Exception e) {
				e.printStackTrace();
				String errorMsg = resources.getString(R.string.errorMessgae_system);
				serverCommunicator.exception = new WalletException(15006, errorMsg);
			} finally {
				// The nested finally makes disconnect run even if closing the input stream throws.
				// An IOException from close replaces any exception recorded earlier with 15005.
				try{
					try {
						if(inputStream != null) {
							inputStream.close();
						}
					} finally {
						if(connection != null) {
							connection.disconnect();
						}
					}
				}catch (IOException e) {
					 String errorMsg = resources.getString(R.string.errorMessgae_system);
					 serverCommunicator.exception = new WalletException(15005, errorMsg); 
				}
				
			}
			// The result is unused; the outcome travels through httpResponse and the
			// communicator's exception field.
			return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Headers are applied whenever a 200 body was read, even if closing the stream afterwards
		// recorded an exception.
		if(httpResponse != null){
			serverCommunicator.setSessionParam(httpResponse);
			serverCommunicator.setServerTimeStamp(httpResponse);
		}				
		// When an exception is recorded it takes precedence, so handleResponse is not called even
		// if a response exists.
		if(serverCommunicator.exception!=null){
			serverCommunicator.service.handleException(serverCommunicator.exception);
		} else{
			serverCommunicator.service.handleResponse(httpResponse);
		}
	}	
}
