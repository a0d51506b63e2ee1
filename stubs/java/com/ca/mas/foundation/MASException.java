/*
 * Stand-in for the CA MAS SDK (not served): the error that MAS callbacks receive, wrapping its cause.
 */
package com.ca.mas.foundation;

public class MASException extends Exception {
    public MASException(Throwable cause) {
        super(cause);
    }

    /** The innermost cause. */
    public Throwable getRootCause() {
        Throwable t = this;
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        return t;
    }
}
