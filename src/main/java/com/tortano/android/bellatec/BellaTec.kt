/*
 * Fetches flyer publications, their filter categories and their pages from a remote API. Every
 * public call first runs getBannerId, which on first use queries a lookup service with client,
 * banner and environment. It stores the returned banner id and swaps apiClient for one pointed at
 * the returned base URL, and later calls reuse both. Each call then builds a service from
 * apiClient, sends the request and maps the response into SDK models. Failures leave as
 * BellaTecException: a 404 gives NOT_FOUND (or null in the filtered search), a timeout gives
 * TIMEOUT, and anything else gives INVALID.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented
import com.tortano.android.bellatec.extensions.attributes
import com.tortano.android.bellatec.extensions.category
import com.tortano.android.bellatec.extensions.page
import com.tortano.android.bellatec.network.apis.FlyersApi
import com.tortano.android.bellatec.network.apis.PagesApi
import com.tortano.android.bellatec.network.baseurlapi.apis.BaseURLApi
import com.tortano.android.bellatec.network.baseurlapi.models.SearchModel
import com.tortano.android.bellatec.network.infrastructure.ApiClient
import com.tortano.android.bellatec.network.models.PageV2
import okhttp3.OkHttpClient
import java.net.SocketTimeoutException
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

var flyerLogger: Logger? = null

/**
 * Reads and writes the shared top-level flyerLogger, so both names always refer to the same
 * instance.
 */
var logger: Logger?
    get() { return flyerLogger }
    set(value) { flyerLogger = value }

@Instrumented
data class BellaTec(
    val subscriptionKey: String,
    val client: String,
    val banner: String = client,
    val environment: Environment = Environment.LIVE,
    private var bannerId: String? = null
) {
    /**
     * Starts on the default base path, and getBannerId replaces it once the base URL is known, so
     * services must be created after that call.
     */
    private var apiClient: ApiClient? = null
    /**
     * Becomes true only after a lookup has returned both a banner id and a base URL. Until then, a
     * bannerId passed to the constructor is not enough to skip the lookup.
     */
    private var baseUrlResolved = false
    /**
     * The checks run in this order and throw on the first blank value. Because banner defaults to
     * client, a blank client fails as MISSING_CLIENT before the banner check is reached.
     */
    init {
        if (subscriptionKey.isBlank()) {
            throw BellaTecException(DFError.MISSING_SUBSCRIPTION_KEY)
        }
        if (client.isBlank()) {
            throw BellaTecException(DFError.MISSING_CLIENT)
        }
        if (banner.isBlank()) {
            throw BellaTecException(DFError.MISSING_BANNER)
        }

        FLog.i("Initialized the Digital Flyer SDK")
        FLog.d("Client: $client, Banner: $banner, Environment: $environment")
//      Create ApiClient so it can be used later
        apiClient = makeClient(subscriptionKey = subscriptionKey)
    }

    /**
     * The date is combined with the current time of day at UTC, so the same date gives a different
     * timestamp on each call. A successful response with no body or no flyers yields an empty
     * list.
     */
    suspend fun listPublications(
        storeId: String,
        language: Language = Language.ENGLISH,
        date: LocalDate = LocalDate.now()
    ) : List<Publication.Attributes> {
        try {
            getBannerId()

            FLog.d("Listing publications for: Store: $storeId, Language: $language, Date: $date")

            val dateTime = OffsetDateTime.of(
                date,
                LocalTime.now(),
                ZoneOffset.UTC
            )
            // Created after getBannerId so the service uses the resolved base URL. A null
            // apiClient leaves response null, which falls through to INVALID.
            val flyerService = apiClient?.createService(FlyersApi::class.java)
            val response = flyerService?.apiFlyersStoreIdLangGet(
                storeId,
                language.value,
                bannerId ?: "",
                dateTime,
                "3.0"
            )

            if (response != null && response.isSuccessful) {
                return response.body()?.flyers?.map { it.attributes(storeId, language) } ?: listOf()
            } else {
                if (response?.code() == 404) {
                    throw BellaTecException(DFError.NOT_FOUND)
                } else {
                    throw BellaTecException(DFError.INVALID)
                }
            }
        } catch (e: BellaTecException) {
            // Rethrown untouched so the specific error is not turned into INVALID by the general
            // catch below.
            throw e
        } catch (e: SocketTimeoutException) {
            // Any of the 30-second connect, read or write limits set in makeClient ends up here.
            throw BellaTecException(DFError.TIMEOUT)
        } catch (e: Exception) {
            throw BellaTecException(DFError.INVALID)
        }
    }

    /**
     * A missing body or categories list becomes an empty list. The second list passed to Filters
     * is always the same six fixed values.
     */
    suspend fun listFilters(
        attributes: Publication.Attributes
    ) : Filters {
        try {
            getBannerId()
            val pageService = apiClient?.createService(PagesApi::class.java)
            val response = pageService?.apiPagesDealStoreIdLangAllDropdownItemsGet(
                attributes.title,
                attributes.storeId,
                attributes.language.value,
                bannerId ?: "",
                "3.0"
            )
            if (response != null && response.isSuccessful) {
                return response.body()?.categories?.map { it.category() }.let {
                    Filters(it ?: listOf(), listOf(10,20,30,40,50,60))
                }
            } else {
                if (response?.code() == 404) {
                    throw BellaTecException(DFError.NOT_FOUND)
                } else {
                    throw BellaTecException(DFError.INVALID)
                }
            }
        } catch (e: BellaTecException) {
            throw e
        } catch (e: SocketTimeoutException) {
            throw BellaTecException(DFError.TIMEOUT)
        } catch (e: Exception) {
            throw BellaTecException(DFError.INVALID)
        }
    }

    /**
     * Horizontal orientation drops pages flagged isAdPage, and a null flag counts as not an ad.
     * Vertical keeps every page, because && binds tighter than || in the filter.
     */
    suspend fun getPublication(
        attributes: Publication.Attributes,
        orientation: Orientation
    ) : Publication {
        try {
            getBannerId()
            FLog.d("Getting publication for: Attributes: $attributes")
            val pageService = apiClient?.createService(PagesApi::class.java)
            val response = pageService?.apiPagesDealStoreIdLangGet(
                attributes.title,
                attributes.storeId,
                attributes.language.value,
                bannerId ?: "",
                null,
                null,
                "3.0")
            return if (response != null && response.isSuccessful) {
                // Running page number that rises before a counted page is built and stays the same
                // for pages that do not count. For example, a counted page, an uncounted page and
                // a counted page get offsets 1, 1 and 2.
                var offset = 0
                Publication(
                    attributes = attributes,
                    pages = response.body()?.filter {
                        orientation == Orientation.HORIZONTAL && (it.isAdPage ?: false) != true ||
                                orientation == Orientation.VERTICAL
                    }?.map {  v ->
                        if (v.countTowardsPageCount == true) {
                            offset += 1
                        }
                        return@map v.page(orientation, offset)
                    } ?: listOf()
                )
            } else {
                if (response?.code() == 404) {
                    throw BellaTecException(DFError.NOT_FOUND)
                } else {
                    throw BellaTecException(DFError.INVALID)
                }
            }
        } catch (e: BellaTecException) {
            throw e
        } catch (e: SocketTimeoutException) {
            throw BellaTecException(DFError.TIMEOUT)
        } catch (e: Exception) {
            throw BellaTecException(DFError.INVALID)
        }
    }

    /**
     * With no filters set, returns the plain getPublication result. Otherwise runs a search and
     * returns a single-page publication whose attributes carry the filters, or null when the
     * search finds nothing or answers 404.
     */
    suspend fun getPublication(
        attributes: Publication.Attributes,
        orientation: Orientation,
        filters: FilterOptions,
        aspectRatio: Double
    ) : Publication? {
        if (!filters.hasFilters()) {
            return getPublication(attributes, orientation)
        } else {
            try {
                getBannerId()
                val pageService = apiClient?.createService(PagesApi::class.java)

                // Blocked flyers use the position-aware search, whose page brings its own blocks
                // and grid. A missing page or an empty block list yields null.
                if (attributes.isBlockedFlyer == true) {
                    val response = pageService?.apiPagesDealStoreIdLangSearchwithpositionPost(
                        attributes.title,
                        attributes.storeId,
                        attributes.language.value,
                        bannerId ?: "",
                        "3.0",
                        filters
                    )
                    if (response != null && response.isSuccessful) {
                        return response.body()?.page?.let {
                            it.blocks?.takeIf { blocks -> blocks.isNotEmpty() }?.let { blocks ->
                                Publication(
                                    attributes = attributes.copy(filters = filters),
                                    listOf(PageV2(blocks = blocks).page(
                                        orientation = orientation,
                                        aspectRatio = aspectRatio,
                                        isBlockedFlyer = true,
                                        apiGrid = it.grids)
                                    )
                                )
                            }
                        }
                    } else {
                        // Unlike the unfiltered calls, a 404 here means no match and returns null
                        // instead of throwing.
                        if (response?.code() == 404) {
                            return null
                        } else {
                            throw BellaTecException(DFError.INVALID)
                        }
                    }
                } else {
                    val response = pageService?.apiPagesDealStoreIdLangSearchforotherpubsPost(
                        attributes.title,
                        attributes.storeId,
                        attributes.language.value,
                        bannerId ?: "",
                        filters = filters
                    )
                    if (response != null && response.isSuccessful) {
                        val blocks = response.body()
                        if (!blocks.isNullOrEmpty()) {
                            // Other publications come back as a flat block list, so each block
                            // gets a one-cell slot from its index. Block 2 gets [2, 0, 3, 1] under
                            // mobile when vertical (one block per row), or [0, 2, 1, 3] under
                            // desktop when horizontal (one block per column). Only the placement
                            // key for the current orientation is changed.
                            blocks.forEachIndexed { i, v ->
                                v.placement?.let { placement ->
                                    when (orientation) {
                                        Orientation.VERTICAL ->
                                            placement["mobile"]?.coordinates = listOf(i, 0, i + 1, 1)
                                        Orientation.HORIZONTAL ->
                                            placement["desktop"]?.coordinates = listOf(0, i, 1, i + 1)
                                    }
                                }
                            }
                            return Publication(
                                attributes = attributes.copy(filters = filters),
                                listOf(
                                    PageV2(blocks = blocks).page(
                                        orientation = orientation,
                                        aspectRatio = aspectRatio,
                                        isBlockedFlyer = false,
                                        apiGrid = null
                                    )
                                )
                            )
                        }
                        return null
                    } else {
                        if (response?.code() == 404) {
                            return null
                        } else {
                            throw BellaTecException(DFError.INVALID)
                        }
                    }
                }
            } catch (e: BellaTecException) {
                throw e
            } catch (e: SocketTimeoutException) {
                throw BellaTecException(DFError.TIMEOUT)
            } catch (e: Exception) {
                throw BellaTecException(DFError.INVALID)
            }
        }
    }

    /**
     * Returns the cached id once resolved. Otherwise it asks the lookup service, and a missing
     * banner id or base URL throws INVALID before any field changes. On success apiClient is
     * rebuilt for the returned base URL, then bannerId and baseUrlResolved are set, so later calls
     * return straight from the cache.
     */
    private suspend fun getBannerId() : String {
        try {
            // This return leaves getBannerId itself, so the run block below executes only when no
            // resolved id is cached.
            bannerId?.takeIf { baseUrlResolved }?.let {
                return it
            } ?: run {
                val urlAPI = apiClient?.createService(BaseURLApi::class.java)
                val model = SearchModel(client, banner,  environment.value)
                val response = urlAPI?.baseURL(model, "YOUR_FUNCTION_KEY")

                if (response != null && response.isSuccessful) {
                    response.body()?.let { url ->
                        val id = url.bannerId ?: run {
                            throw BellaTecException(DFError.INVALID)
                        }
                        url.baseUrl?.let { baseUrl ->
                            apiClient = makeClient(subscriptionKey = subscriptionKey, baseUrl = baseUrl)
                        } ?: run {
                            throw BellaTecException(DFError.INVALID)
                        }
                        bannerId = id
                        baseUrlResolved = true
                        return id
                    } ?: run {
                        throw BellaTecException(DFError.INVALID)
                    }
                } else {
                    // Handle networking errors with various HTTP status code.
                    if (response?.code() == 404) {
                        throw BellaTecException(DFError.NOT_FOUND)
                    } else {
                        throw BellaTecException(DFError.INVALID)
                    }
                }
            }
        } catch (e: BellaTecException) {
            throw e
        } catch (e: SocketTimeoutException) {
            throw BellaTecException(DFError.TIMEOUT)
        } catch (e: Exception) {
            throw BellaTecException(DFError.INVALID)
        }
    }

    /**
     * Uses 30-second connect, read and write timeouts, and the default base path when no base URL
     * is given. The interceptor adds the subscription key header to every outgoing request.
     */
    private fun makeClient(subscriptionKey: String, baseUrl: String? = null) : ApiClient {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        return ApiClient(baseUrl ?: ApiClient.defaultBasePath, client).apply {
            addAuthorization("Ocp-Apim-Subscription-Key") { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .addHeader(
                            "Ocp-Apim-Subscription-Key",
                            subscriptionKey
                        )
                        .build()
                )
            }
        }
    }
}
