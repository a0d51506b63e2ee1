/*
 * Stand-in for the CA MAS SDK (not served): the result callback of a MAS operation.
 */
package com.ca.mas.foundation;

public interface MASResponseListener<T> {
    void onSuccess(T result);

    void onError(Throwable e);
}
