/*
 * Holds one shared Moshi builder that registers this package's adapters, plus a Moshi built lazily
 * from that builder.
 */
package com.tortano.android.bellatec.network.infrastructure

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@Instrumented
object Serializer {
    @JvmStatic
    val moshiBuilder: Moshi.Builder = Moshi.Builder()
        .add(OffsetDateTimeAdapter())
        .add(LocalDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(UUIDAdapter())
        .add(ByteArrayAdapter())
        .add(URIAdapter())
        .add(KotlinJsonAdapterFactory())
        .add(BigDecimalAdapter())
        .add(BigIntegerAdapter())

    /**
     * Built once on first use, so adapters added to moshiBuilder afterwards reach only later
     * build() calls.
     */
    @JvmStatic
    val moshi: Moshi by lazy {
        moshiBuilder.build()
    }
}
