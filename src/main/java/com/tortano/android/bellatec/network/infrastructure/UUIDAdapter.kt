/*
 * Maps JSON strings to UUID and back in hyphenated form; malformed text makes fromString throw
 * IllegalArgumentException.
 */
package com.tortano.android.bellatec.network.infrastructure

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

@Instrumented
class UUIDAdapter {
    @FromJson
    fun fromJson(s: String): UUID = UUID.fromString(s)

    @ToJson
    fun toJson(uuid: UUID) = uuid.toString()
}
