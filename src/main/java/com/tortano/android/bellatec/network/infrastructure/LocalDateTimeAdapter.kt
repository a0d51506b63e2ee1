/*
 * Maps JSON strings to LocalDateTime and back in ISO local date-time form, with no offset or zone.
 */
package com.tortano.android.bellatec.network.infrastructure

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Instrumented
class LocalDateTimeAdapter {
    /**
     * Text that carries an offset, or is malformed, throws DateTimeParseException.
     */
    @FromJson
    fun fromJson(value: String): LocalDateTime = LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    @ToJson
    fun toJson(value: LocalDateTime): String = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
}
