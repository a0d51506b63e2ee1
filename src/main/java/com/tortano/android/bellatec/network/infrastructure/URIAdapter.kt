/*
 * Maps JSON strings to java.net.URI and back; malformed text makes URI.create throw
 * IllegalArgumentException.
 */
package com.tortano.android.bellatec.network.infrastructure

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

@Instrumented
class URIAdapter {
    @FromJson
    fun fromJson(s: String): URI = URI.create(s)

    @ToJson
    fun toJson(uri: URI): String = uri.toString()
}
