package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import app.serialization2.Decoder

/**
 * Read side of a serializer. The descriptor must describe the same shape that deserialize
 * consumes.
 */
interface DeserializationStrategy<T> {
    /**
     * A descriptor instance associated with the result of [deserialize] method.
     */
    val descriptor: SerialDescriptor

    /**
     * Deserializes data from the given [decoder] and returns the deserialized object of type [T].
     */
    fun deserialize(decoder: Decoder): T
}
