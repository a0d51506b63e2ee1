/*
 * Adapts a single value to an ObjectEncoder. Each encode call forwards the current field, the
 * value and the inline flag to encoder.encode and returns this context for chaining. The
 * valueWritten flag allows one value per context, and a second encode call throws
 * EncodingException.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.EncoderContext;
import di.EncodingException;
import di.FieldDescriptor;

import java.io.IOException;

@Instrumented
public final class ValueEncoderContext implements EncoderContext {

    public final ObjectEncoder encoder;

    public ValueEncoderContext(@NonNull ObjectEncoder encoder) {
        this.encoder = encoder;
    }

    public FieldDescriptor field;
    /**
     * Set by the first encode call and never reset here, so one context carries at most one value.
     */
    public boolean valueWritten = false;
    public boolean inline = false;

    @Override
    @NonNull
    public final EncoderContext encodeString(@Nullable String value) throws IOException {
        if (valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueWritten = true;
        encoder.encode(field, value, inline);
        return this;
    }

    @Override
    @NonNull
    public final EncoderContext encodeBoolean(boolean value) throws IOException {
        if (valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueWritten = true;
        // Booleans reach the encoder as the int 1 or 0; for example, true becomes encode(field, 1,
        // inline).
        encoder.encode(field, value ? 1 : 0, inline);
        return this;
    }

}
