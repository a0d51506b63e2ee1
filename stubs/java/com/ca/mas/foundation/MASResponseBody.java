/*
 * Stand-in for the CA MAS SDK (not served): a response body, parsed by content type (JSON objects as JSONObject,
 * anything else as its text).
 */
package com.ca.mas.foundation;

public class MASResponseBody<T> {
    private final T content;

    public MASResponseBody(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }
}
