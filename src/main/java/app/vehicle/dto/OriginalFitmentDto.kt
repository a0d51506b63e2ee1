/*
 * Holds the original fitment data that Gson reads from JSON as one flat set of strings for wheels,
 * tires, pressures and offsets. Most values come in pairs: a plain key and a key ending in Rear.
 * Tire pressures and offsets name Front and Rear explicitly, and pMetric has no pair.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every field is a String, even numeric ones such as load index or psi, so callers must parse
 * them. Gson sets fields by reflection, so a key missing from the JSON leaves that property null
 * despite its non-null type.
 */
@Instrumented
data class OriginalFitmentDto(
    @Expose @SerializedName("wheelSize")
    val wheelSize: String,
    @Expose @SerializedName("wheelSizeRear")
    val wheelSizeRear: String,
    @Expose @SerializedName("pMetric")
    val pMetric: String,
    @Expose @SerializedName("tireSize")
    val tireSize: String,
    @Expose @SerializedName("tireSizeRear")
    val tireSizeRear: String,
    @Expose @SerializedName("speedRating")
    val speedRating: String,
    @Expose @SerializedName("speedRatingRear")
    val speedRatingRear: String,
    @Expose @SerializedName("loadIndex")
    val loadIndex: String,
    @Expose @SerializedName("loadIndexRear")
    val loadIndexRear: String,
    @Expose @SerializedName("runflat")
    val runflat: String,
    @Expose @SerializedName("runflatRear")
    val runflatRear: String,
    @Expose @SerializedName("extraLoad")
    val extraLoad: String,
    @Expose @SerializedName("extraLoadRear")
    val extraLoadRear: String,
    @Expose @SerializedName("tpFrontPsi")
    val tpFrontPsi: String,
    @Expose @SerializedName("tpRearPsi")
    val tpRearPsi: String,
    @Expose @SerializedName("offsetMinFront")
    val offsetMinFront: String,
    @Expose @SerializedName("offsetMaxFront")
    val offsetMaxFront: String,
    @Expose @SerializedName("offsetMinRear")
    val offsetMinRear: String,
    @Expose @SerializedName("offsetMaxRear")
    val offsetMaxRear: String
)
