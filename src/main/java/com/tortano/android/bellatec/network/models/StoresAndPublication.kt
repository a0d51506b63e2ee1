/*
 * Groups one publication's thumbnail, PDF and ID with nested lists of stores and pages, each list
 * decoded by Moshi into its own model.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

/**
 * Every list stays null, not empty, when its key is absent. Equality comes from these properties
 * rather than the inherited map.
 */
@Instrumented
data class StoresAndPublication(@Json(name = "thumbnail")val thumbnail: String? = null,
                                @Json(name = "pdf")val pdf: String? = null,
                                @Json(name = "publicationId")val publicationId: String? = null,
                                @Json(name = "thumbnails")val thumbnails: List<String>? = null,
                                @Json(name = "stores")val stores: List<DigitalStore>? = null,
                                @Json(name = "pages")val pages: List<DigitalPage>? = null):java.util.HashMap<String,Any>()
