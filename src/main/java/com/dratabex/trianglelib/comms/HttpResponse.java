/*
 * Pairs a response body with its header map and reads the numeric result code from the
 * responseCode header.
 */
package com.dratabex.trianglelib.comms;

import com.dratabex.trianglelib.Constants;

import java.util.Map;

public class HttpResponse {
	public Map<String , String> responseHeader;
	public String response;

	public HttpResponse(Map<String , String> headers, String response){
		
		responseHeader = headers;
		
		this.response = response;
	}
	
	public int getResponseCode(){
	    // Returns 15007 when the header map is null, when the header is absent (parseInt(null)
	    // throws), or when the value is not an integer, such as "abc".
	    int result = 15007;

        try
        {
            result = Integer.parseInt(this.responseHeader.get(Constants.CommsConstants.RESPONSE_CODE));
        }
        catch (NumberFormatException e) {}
        catch (NullPointerException e) {}

	    return result;
    }

	public String getResponse(){
		return this.response;
	}

	public Map<String , String> getResponseHeaders(){
		return this.responseHeader;
	}
	
}
