/*
 * Decodes a Retrofit error body into a caller-chosen type through Moshi.
 */
package com.tortano.android.bellatec.network.infrastructure

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException
import retrofit2.Response

/**
 * A missing body is read as empty text, and string() consumes the body, so a repeated call cannot
 * reread it.
 */
@Instrumented
@Throws(JsonDataException::class)
internal inline fun <reified T> Response<*>.getErrorResponse(serializerBuilder: Moshi.Builder = Serializer.moshiBuilder): T? =
    serializerBuilder.build().adapter(T::class.java).fromJson(this.errorBody()?.string().orEmpty())
