package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

import okio.Buffer;
import okio.Okio;

import org.brotli.dec.BrotliInputStream;

/**
 * Utility for decompressing Brotli-compressed data contained in an Okio {@link Buffer}.
 */
@Instrumented public final class BrotliDecoder {
    /**
     * Attempts to decompress the given buffer using the Brotli algorithm.
     *
     * @param compressed buffer containing Brotli-compressed data
     * @return a new {@link Buffer} containing the decompressed result; if decompression fails,
     * the returned buffer holds whatever was written before the failure
     */
    public static Buffer decompress(Buffer compressed) {
        Buffer destination = new Buffer();
        try {
            // Reading consumes the input buffer. On a corrupt or truncated stream, the output
            // written so far is returned without an exception. An empty buffer means nothing was
            // decoded.
            destination.writeAll(Okio.source(new BrotliInputStream(compressed.inputStream())));
            return destination;
        } catch (Throwable ignore) {
        }
        return destination;
    }
}
