/*
 * Moshi adapters that carry dates, bytes and big numbers as JSON strings; each class converts one
 * type both ways.
 */
package com.tortano.android.bellatec.network.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal
import java.math.BigInteger
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Base64

/**
 * Dates are written as ISO year-month-day text, and parsing throws on any other form.
 */
class LocalDateAdapter {
    @ToJson
    fun toJson(value: LocalDate): String = DateTimeFormatter.ISO_LOCAL_DATE.format(value)

    @FromJson
    fun fromJson(value: String): LocalDate = LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
}

/**
 * Byte arrays travel as standard Base64; decoding throws on text outside that alphabet.
 */
class ByteArrayAdapter {
    @ToJson
    fun toJson(data: ByteArray): String = Base64.getEncoder().encodeToString(data)

    @FromJson
    fun fromJson(data: String): ByteArray = Base64.getDecoder().decode(data)
}

/**
 * toPlainString keeps exponent notation out of the JSON, so 1E+3 is written as 1000.
 */
class BigDecimalAdapter {
    @ToJson
    fun toJson(value: BigDecimal): String = value.toPlainString()

    @FromJson
    fun fromJson(value: String): BigDecimal = BigDecimal(value)
}

class BigIntegerAdapter {
    @ToJson
    fun toJson(value: BigInteger): String = value.toString()

    @FromJson
    fun fromJson(value: String): BigInteger = BigInteger(value)
}
