/*
 * Contract for one JSON value: its BankCredentialType, validity and null checks, the raw value,
 * and conversions to string, object and array.
 */
package json;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface JsonValue
{
    @NonNull BankCredentialType getType();

    boolean isValid();

    boolean isNull();

    @NonNull Object getValue();

    @NonNull String asString();

    @NonNull JsonObject asJsonObject();

    @NonNull JsonArray asJsonArray();

    @NonNull String toString();

}
