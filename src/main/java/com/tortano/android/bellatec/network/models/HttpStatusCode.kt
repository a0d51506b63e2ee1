/*
 * Represents each supported HTTP status code as an enum constant that stores its numeric value. In
 * JSON the constant appears as that number, and toString also prints it. The companion's encode
 * and decode rely on this text to convert between constants and plain values, returning null for
 * anything they do not recognise.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * HTTP status code.
 *
 * Values: _100,_101,_102,_103,_200,_201,_202,_203,_204,_205,_206,_207,_208,_226,_300,_301,_302,_303,_304,_305,_306,_307,_308,_400,_401,_402,_403,_404,_405,_406,_407,_408,_409,_410,_411,_412,_413,_414,_415,_416,_417,_421,_422,_423,_424,_426,_428,_429,_431,_451,_500,_501,_502,_503,_504,_505,_506,_507,_508,_510,_511
 */
@JsonClass(generateAdapter = false)
@Instrumented
enum class HttpStatusCode(val value: Int) {

    /**
     * With no generated adapter, Moshi's standard enum handling uses these JSON names, so _100 is
     * written and read as "100" rather than as the constant's own name.
     */
    @Json(name = "100")
    _100(100),

    @Json(name = "101")
    _101(101),

    @Json(name = "102")
    _102(102),

    @Json(name = "103")
    _103(103),

    @Json(name = "200")
    _200(200),

    @Json(name = "201")
    _201(201),

    @Json(name = "202")
    _202(202),

    @Json(name = "203")
    _203(203),

    @Json(name = "204")
    _204(204),

    @Json(name = "205")
    _205(205),

    @Json(name = "206")
    _206(206),

    @Json(name = "207")
    _207(207),

    @Json(name = "208")
    _208(208),

    @Json(name = "226")
    _226(226),

    @Json(name = "300")
    _300(300),

    @Json(name = "301")
    _301(301),

    @Json(name = "302")
    _302(302),

    @Json(name = "303")
    _303(303),

    @Json(name = "304")
    _304(304),

    @Json(name = "305")
    _305(305),

    @Json(name = "306")
    _306(306),

    @Json(name = "307")
    _307(307),

    @Json(name = "308")
    _308(308),

    @Json(name = "400")
    _400(400),

    @Json(name = "401")
    _401(401),

    @Json(name = "402")
    _402(402),

    @Json(name = "403")
    _403(403),

    @Json(name = "404")
    _404(404),

    @Json(name = "405")
    _405(405),

    @Json(name = "406")
    _406(406),

    @Json(name = "407")
    _407(407),

    @Json(name = "408")
    _408(408),

    @Json(name = "409")
    _409(409),

    @Json(name = "410")
    _410(410),

    @Json(name = "411")
    _411(411),

    @Json(name = "412")
    _412(412),

    @Json(name = "413")
    _413(413),

    @Json(name = "414")
    _414(414),

    @Json(name = "415")
    _415(415),

    @Json(name = "416")
    _416(416),

    @Json(name = "417")
    _417(417),

    @Json(name = "421")
    _421(421),

    @Json(name = "422")
    _422(422),

    @Json(name = "423")
    _423(423),

    @Json(name = "424")
    _424(424),

    @Json(name = "426")
    _426(426),

    @Json(name = "428")
    _428(428),

    @Json(name = "429")
    _429(429),

    @Json(name = "431")
    _431(431),

    @Json(name = "451")
    _451(451),

    @Json(name = "500")
    _500(500),

    @Json(name = "501")
    _501(501),

    @Json(name = "502")
    _502(502),

    @Json(name = "503")
    _503(503),

    @Json(name = "504")
    _504(504),

    @Json(name = "505")
    _505(505),

    @Json(name = "506")
    _506(506),

    @Json(name = "507")
    _507(507),

    @Json(name = "508")
    _508(508),

    @Json(name = "510")
    _510(510),

    @Json(name = "511")
    _511(511);

    /**
     * Returns the bare number, so _404 prints "404"; encode emits this text and decode compares
     * against it, so changing it would change both.
     */
    override fun toString(): String = this.value.toString()

    companion object {
        // Builds the result through toString, so _503 encodes as "503"; any other type, null
        // included, gives null.
        fun encode(data: Any?): String? = if (data is HttpStatusCode) "$data" else null

        // Accepts a constant, a number or numeric text: 404 and "404" both resolve to _404 by text
        // comparison, while "_404", 418 or null return null.
        fun decode(data: Any?): HttpStatusCode? = data?.let {
            val valueString = it.toString().lowercase()
            // Scans all 61 constants in order and keeps the first match; because the values are
            // distinct, at most one constant can match.
            HttpStatusCode.values().find { code ->
                it == code || valueString == code.toString().lowercase()
            }
        }
    }
}
