package app.sdk

import android.os.CancellationSignal

/** Holds the cancellation signal of one authentication attempt. */
class CancellationHolder {
    private val signal = CancellationSignal()

    fun getSignal(): CancellationSignal = signal

    fun cancel() = signal.cancel()
}
