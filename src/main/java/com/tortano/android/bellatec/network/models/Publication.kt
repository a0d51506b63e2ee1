/*
 * Holds one publication record read from JSON, each property bound by a Moshi @Json name to a key
 * of the same spelling, and each of the 24 properties nullable with a null default, so
 * Publication() with no arguments is valid. The class is also a HashMap<String, Any>, but its
 * equality, hash and text form are built only from the constructor properties, so entries stored
 * in the map itself never affect them. The map members it overrides forward straight to HashMap.
 */
package com.tortano.android.bellatec.network.models

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * Because equals, hashCode and toString are written in the body, the data class versions are not
 * generated; the ones below replace both those and HashMap's entry-based versions.
 */
data class Publication(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "flyerId")
    val flyerId: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "jobName")
    val jobName: String? = null,

    @Json(name = "flyerTitle")
    val flyerTitle: String? = null,

    @Json(name = "zonedPublicationName")
    val zonedPublicationName: String? = null,

    @Json(name = "flyerCategory")
    val flyerCategory: String? = null,

    @Json(name = "language")
    val language: String? = null,

    @Json(name = "thumbnail")
    val thumbnail: String? = null,

    @Json(name = "pdf")
    val pdf: String? = null,

    @Json(name = "blockedFlyer")
    val blockedFlyer: Boolean? = null,

    @Json(name = "startDate")
    val startDate: OffsetDateTime? = null,

    @Json(name = "endDate")
    val endDate: OffsetDateTime? = null,

    @Json(name = "previewDate")
    val previewDate: OffsetDateTime? = null,

    @Json(name = "storeName")
    val storeName: String? = null,

    @Json(name = "province")
    val province: String? = null,

    @Json(name = "pageCount")
    val pageCount: Long? = null,

    @Json(name = "adPageCount")
    val adPageCount: Long? = null,

    @Json(name = "headerEn")
    val headerEn: String? = null,

    @Json(name = "headerFr")
    val headerFr: String? = null,

    @Json(name = "flyerType")
    val flyerType: String? = null,

    @Json(name = "premiumThumbnails")
    val premiumThumbnails: List<String>? = null,

    @Json(name = "config")
    val config: Config? = null,

    @Json(name = "pagesJson")
    val pagesJson: String? = null
) : HashMap<String, Any>() {

    // Each of these overrides returns the HashMap result unchanged, so map reads and removals see
    // only entries put into the map, never the constructor properties; get("id") is null unless
    // "id" was stored as an entry.
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = super.entries

    override val keys: MutableSet<String>
        get() = super.keys

    override val size: Int
        get() = super.size

    override val values: MutableCollection<Any>
        get() = super.values

    override fun containsKey(key: String): Boolean = super.containsKey(key)

    override fun get(key: String): Any? = super.get(key)

    override fun getOrDefault(key: String, defaultValue: Any): Any =
        super.getOrDefault(key, defaultValue)

    override fun remove(key: String): Any? = super.remove(key)

    override fun remove(key: String, value: Any): Boolean = super.remove(key, value)

    /**
     * Returns `true` if the specified [other] object is equal to this [Publication]
     *
     * @return true if the objects match, false otherwise
     */
    override fun equals(other: Any?): Boolean {
        // An identity match skips the field-by-field walk; a data class is final, so the type
        // check admits only Publication instances, and map entries are never compared.
        if (this === other) return true
        if (other !is Publication) return false

        if (id != other.id) return false
        if (flyerId != other.flyerId) return false
        if (title != other.title) return false
        if (jobName != other.jobName) return false
        if (flyerTitle != other.flyerTitle) return false
        if (zonedPublicationName != other.zonedPublicationName) return false
        if (flyerCategory != other.flyerCategory) return false
        if (language != other.language) return false
        if (thumbnail != other.thumbnail) return false
        if (pdf != other.pdf) return false
        if (blockedFlyer != other.blockedFlyer) return false
        // The three dates use OffsetDateTime.equals, which compares local time and offset, so the
        // same instant written with different offsets makes two publications unequal.
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (previewDate != other.previewDate) return false
        if (storeName != other.storeName) return false
        if (province != other.province) return false
        if (pageCount != other.pageCount) return false
        if (adPageCount != other.adPageCount) return false
        if (headerEn != other.headerEn) return false
        if (headerFr != other.headerFr) return false
        if (flyerType != other.flyerType) return false
        // List equality is element by element in order, so the same thumbnails in another order
        // count as different.
        if (premiumThumbnails != other.premiumThumbnails) return false
        if (config != other.config) return false
        if (pagesJson != other.pagesJson) return false

        return true
    }

    /**
     * Returns a hash code value for the object.
     */
    override fun hashCode(): Int {
        // Folds each property in declaration order as 31 * result + hash, with null counting as 0
        // and Int overflow wrapping; Publication() with every property null hashes to 0, and one
        // with only id set to a string of hash h gives h * 31^23, wrapped.
        var result = id?.hashCode() ?: 0
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so this and the jobName
        // line give the same value as the ?: 0 form used elsewhere, keeping hashes equal for equal
        // objects.
        result = 31 * result + flyerId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + jobName.hashCode()
        result = 31 * result + (flyerTitle?.hashCode() ?: 0)
        result = 31 * result + (zonedPublicationName?.hashCode() ?: 0)
        result = 31 * result + (flyerCategory?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (pdf?.hashCode() ?: 0)
        result = 31 * result + (blockedFlyer?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (previewDate?.hashCode() ?: 0)
        result = 31 * result + (storeName?.hashCode() ?: 0)
        result = 31 * result + (province?.hashCode() ?: 0)
        result = 31 * result + (pageCount?.hashCode() ?: 0)
        result = 31 * result + (adPageCount?.hashCode() ?: 0)
        result = 31 * result + (headerEn?.hashCode() ?: 0)
        result = 31 * result + (headerFr?.hashCode() ?: 0)
        result = 31 * result + (flyerType?.hashCode() ?: 0)
        result = 31 * result + (premiumThumbnails?.hashCode() ?: 0)
        result = 31 * result + (config?.hashCode() ?: 0)
        result = 31 * result + (pagesJson?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String {
        // Prints only the 24 properties, null ones as "null", so map entries never appear here,
        // unlike HashMap's {key=value} output.
        return "Publication(id=$id, flyerId=$flyerId, title=$title, jobName=$jobName, flyerTitle=$flyerTitle, zonedPublicationName=$zonedPublicationName, flyerCategory=$flyerCategory, language=$language, thumbnail=$thumbnail, pdf=$pdf, blockedFlyer=$blockedFlyer, startDate=$startDate, endDate=$endDate, previewDate=$previewDate, storeName=$storeName, province=$province, pageCount=$pageCount, adPageCount=$adPageCount, headerEn=$headerEn, headerFr=$headerFr, flyerType=$flyerType, premiumThumbnails=$premiumThumbnails, config=$config, pagesJson=$pagesJson)"
    }
}
