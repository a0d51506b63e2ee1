package com.dratabex.trianglelib.service;

import com.dratabex.trianglelib.WalletException;
import com.dratabex.trianglelib.comms.HttpResponse;

import java.util.Map;

/**
 * What ServerCommunicator needs to send one call: action path, headers, HTTP method and body. It
 * also takes callbacks for the reply and for a thrown WalletException.
 */
public interface IService {

    /**
     * This method specifies the action to appended to the baseurl for connection the server
     * 
     * @return the action to be appended
     */
    String getActionName();

    /**
     * These are the headers to be added to the request
     * 
     * @return the headers to be added to the request
     */
    Map<String, String> getRequestHeaders();

    /**
     * This method specifies the HTTP method to be used
     * 
     * @return the HTTP method to be used
     */
    String getMethod();

    /**
     * The method to handle the response
     * 
     * @param response The respomse coming from the server
     */
    void handleResponse(HttpResponse response);

    /**
     * The method which handles the exceptions
     * 
     * @param response The exception
     */
    void handleException(WalletException response);

    /**
     * Payload sent with the request. Subclasses of Service return their request object as JSON
     * here.
     */
    String getRequestBody();
}
