package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import app.serialization2.AbstractEncoder

/**
 * Write side of a serializer. The value is written through the encoder, not returned.
 */
interface SerializationStrategy<T> {
    /**
     * A descriptor instance that is associated with the result of [serialize] method.
     */
    val descriptor: SerialDescriptor

    /**
     * Serializes the given [value] using the given [encoder].
     */
    fun serialize(encoder: AbstractEncoder, value: T)
}
