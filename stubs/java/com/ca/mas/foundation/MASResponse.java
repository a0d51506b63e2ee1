/*
 * Stand-in for the CA MAS SDK (not served): a gateway response. Header names are lower case, as HTTP/2 sends them.
 */
package com.ca.mas.foundation;

import java.util.List;
import java.util.Map;

public interface MASResponse<T> {
    MASResponseBody<T> getBody();

    Map<String, List<String>> getHeaders();

    int getResponseCode();

    /** The status line's text; the stand-in's responses carry none. */
    default String getResponseMessage() {
        return "";
    }
}
