package app.serialization2

import serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

/**
 * Writes one value per call; structures go through beginStructure and the returned
 * CompositeEncoder.
 */
interface Encoder {

    public fun encodeString(value: String)

    public fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    public fun getSerializersModule(): SerializersModule

    public fun encodeDouble(value: Double)

    public fun encodeByte(value: Byte)

    public fun encodeLong(value: Long)

    /**
     * AbstractEncoder calls this for a null element whose serializer is not nullable.
     */
    public fun encodeNull()

    /**
     * AbstractEncoder calls this before a present element whose serializer is not nullable, as
     * decodeNotNullMark reads it back; formats with no such mark keep this empty default.
     */
    public fun encodeNotNullMark() {}

    public fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)

    public fun encodeShort(value: Short)

    public fun encodeBoolean(value: Boolean)

    public fun encodeFloat(value: Float)

    public fun encodeChar(value: Char)

    public fun encodeInline(descriptor: SerialDescriptor): Encoder

    public fun encodeInt(value: Int)

}
