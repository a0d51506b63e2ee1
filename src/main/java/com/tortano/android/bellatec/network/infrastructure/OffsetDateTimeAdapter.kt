/*
 * Maps JSON strings to OffsetDateTime and back in ISO offset form, keeping the value's own offset
 * rather than converting it.
 */
package com.tortano.android.bellatec.network.infrastructure

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

@Instrumented
class OffsetDateTimeAdapter {
    /**
     * Text that lacks an offset throws DateTimeParseException.
     */
    @FromJson
    fun fromJson(value: String): OffsetDateTime = OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @ToJson
    fun toJson(value: OffsetDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
}
