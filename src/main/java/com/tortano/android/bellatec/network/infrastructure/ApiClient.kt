package com.tortano.android.bellatec.network.infrastructure

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the flyer services on one base URL. Interceptors added with addAuthorization apply to every service created
 * afterwards.
 */
class ApiClient(
    private val baseUrl: String = defaultBasePath,
    private val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
) {
    private val authorizations = LinkedHashMap<String, Interceptor>()

    fun addAuthorization(authName: String, authorization: Interceptor): ApiClient {
        authorizations[authName] = authorization
        return this
    }

    fun <S> createService(serviceClass: Class<S>): S {
        val client = okHttpClientBuilder.apply {
            authorizations.values.forEach { if (it !in interceptors()) addInterceptor(it) }
        }.build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(Serializer.moshi))
            .build()
            .create(serviceClass)
    }

    companion object {
        /** The base-URL lookup's host; the setting bellatec.basePath points it elsewhere. */
        @JvmStatic
        val defaultBasePath: String = System.getProperty("bellatec.basePath", "http://127.0.0.1:8089/flyers/")
    }
}
