/*
 * Implements the critical error listener by passing each reported message to the logger's error
 * output.
 */
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.CriticalErrorListener;

public final class CriticalErrorLogger implements CriticalErrorListener {

    @Override
    public final void onError(String err) {
        Logger.logError(err);
    }
}
