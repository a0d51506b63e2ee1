/*
 * Stand-in for the CA MAS SDK (not served): told of a request's connection before it is sent; the stand-in's
 * requests carry none.
 */
package com.ca.mas.foundation;

import java.net.HttpURLConnection;

public interface MASConnectionListener {
    void onObtained(HttpURLConnection connection);

    void onConnected(HttpURLConnection connection);
}
