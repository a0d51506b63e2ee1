/*
 * Kotlin Function0 whose mode 0 returns Braze.L() and whose other modes build a result from a
 * fixed list holding one GifDecoderFactory.
 */
package app.braze.bridge;

import collections.FileIo;
import collections.OfferTileComposable;

import app.gif.GifDecoderFactory;

import com.braze.Braze;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher58 implements Function0 {
    public final int mode;

    public BrazeSdkDispatcher58(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return Braze.L();
            default:
                {
                    Iterator iterator;
                    // Building the one-element iterator is guarded so any Throwable comes out as a
                    // ServiceConfigurationError that keeps the original message and cause.
                    try {
                        iterator = Arrays.asList(new coil3.util.d_2[] { new GifDecoderFactory() }).iterator();
                    }
                    catch (final Throwable cause) {
                        throw new ServiceConfigurationError(cause.getMessage(), cause);
                    }
                    // The iterator goes through OfferTileComposable.b, then FileIo.p, then c_2.a;
                    // a new GifDecoderFactory is made on every invoke().
                    return coil3.util.c_2.a(FileIo.p(OfferTileComposable.b(iterator)));
                }
        }
    }
}
