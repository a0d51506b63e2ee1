/*
 * Stand-in for the CA MAS SDK (not served), which the app uses as its bank gateway client: the called members only.
 * A result callback; when getHandler() gives a Handler, the result is delivered on it.
 */
package com.ca.mas.foundation;

import android.os.Handler;

public abstract class MASCallback<T> {

    public Handler getHandler() {
        return null;
    }

    public abstract void onSuccess(T result);

    public abstract void onError(Throwable e);
}
