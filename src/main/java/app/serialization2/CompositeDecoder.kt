/*
 * Element-wise read contract for a structure: each ...Element read takes the structure's
 * descriptor plus the element index. AbstractDecoder implements the typed reads by forwarding to
 * its plain Decoder reads and ignoring both arguments. It leaves decodeElementIndex and
 * getSerializersModule to its subclasses.
 */
package app.serialization2

import serialization.DeserializationStrategy
import serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

interface CompositeDecoder {

    public fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float

    public fun getSerializersModule(): SerializersModule

    public fun endStructure(descriptor: SerialDescriptor)

    /**
     * AbstractDecoder ignores previousValue and returns null only when the serializer is
     * non-nullable and decodeNotNullMark is false.
     */
    public fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: KSerializer<T?>,
        previousValue: T?,
    ): T?

    public fun decodeElementIndex(descriptor: SerialDescriptor): Int

    public fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    public fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short

    public fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean

    public fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double

    public fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char

    public fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte

    public fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?,
    ): T

    public fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long

    /**
     * Returns a Decoder for a single inline element rather than the value itself.
     */
    public fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder

    public fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int
}
