/*
 * Packs key-value pairs into a Bundle by choosing the typed put call from each value's runtime
 * type.
 */
package app.sdk

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * Constructs a new [Bundle] based on the mapping of data. Parcelable
 * and Serializable objects are supported through [Parcelable] and
 * [Serializable] respectively.
 *
 * @param pairs Pairs of keys and values in the map.
 * @throws IllegalArgumentException When a value is not of a supported type.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    // Sizes the Bundle for the pair count; a repeated key overwrites the earlier value.
    val b = Bundle(pairs.size)
    for ((first, second) in pairs) {
        // Branch order matters: Bundle is tested before Parcelable because it implements it, a
        // String falls into the CharSequence branch, and Array is tested before Serializable
        // because Java arrays are Serializable.
        when (second) {
            // A null value is stored as a null String under the key.
            null -> b.putString(first, null)
            is Boolean -> b.putBoolean(first, second)
            is Byte -> b.putByte(first, second)
            is Char -> b.putChar(first, second)
            is Double -> b.putDouble(first, second)
            is Float -> b.putFloat(first, second)
            is Int -> b.putInt(first, second)
            is Long -> b.putLong(first, second)
            is Short -> b.putShort(first, second)
            is Bundle -> b.putBundle(first, second)
            is CharSequence -> b.putCharSequence(first, second)
            is Parcelable -> b.putParcelable(first, second)

            is BooleanArray -> b.putBooleanArray(first, second)
            is ByteArray -> b.putByteArray(first, second)
            is CharArray -> b.putCharArray(first, second)
            is DoubleArray -> b.putDoubleArray(first, second)
            is FloatArray -> b.putFloatArray(first, second)
            is IntArray -> b.putIntArray(first, second)
            is LongArray -> b.putLongArray(first, second)
            is ShortArray -> b.putShortArray(first, second)

            is Array<*> -> {
                // Uses the array's declared element class, not the element values:
                // arrayOf<Any>("a") has component type Object and is rejected below.
                val componentType = second::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        b.putParcelableArray(first, second as Array<Parcelable>)

                    }

                    // Tested before CharSequence, so a String array is stored as a String array.
                    String::class.java.isAssignableFrom(componentType) -> {
                        b.putStringArray(first, second as Array<String>)
                    }

                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        b.putCharSequenceArray(first, second as Array<CharSequence>)
                    }

                    // A Serializable element type stores the whole array as one Serializable
                    // value.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        b.putSerializable(first, second as Array<Serializable>)
                    }

                    else -> {
                        // Element types matching none of the four checks throw, naming the type
                        // and key.
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$first\"",
                        )
                    }
                }
            }

            is Serializable -> b.putSerializable(first, second)
            is IBinder -> {
                b.putBinder(first, second)
            }

            is Size -> {
                b.putSize(first, second)
            }

            is SizeF -> {
                b.putSizeF(first, second)
            }

            else -> {
                // Reached for values outside every listed type, for example a plain Object.
                val valueType = second::class.java.canonicalName
                throw IllegalArgumentException(
                    "Illegal value type $valueType for key \"$first\"",
                )
            }
        }
    }

    return b
}
