/*
 * Element-wise write contract for a structure: each ...Element write takes the structure's
 * descriptor, the element index and the value. AbstractEncoder implements the typed writes by
 * calling beginElement and then the matching plain Encoder write.
 */
package app.serialization2

import serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface CompositeEncoder {

    public fun encodeBooleanElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Boolean
    )

    public fun endStructure(descriptor: SerialDescriptor)

    public fun encodeShortElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Short
    )


    /**
     * Returns an Encoder for the inline element's value instead of taking the value directly.
     */
    public fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder

    public fun encodeDoubleElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Double
    )

    public fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    )


    public fun encodeLongElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Long
    )


    public fun encodeByteElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Byte
    )

    public fun encodeFloatElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Float
    )

    public fun encodeStringElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: String
    )

    public fun encodeCharElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Char
    )

    /**
     * AbstractEncoder does not implement this, so each concrete encoder must.
     */
    public fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean


    /**
     * value may be null; AbstractEncoder sends null to encodeNull unless the serializer is
     * nullable.
     */
    public fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T?>,
        value: T?
    )


    /**
     * Parameter order differs from the other writers: index and value come first, descriptor last.
     */
    public fun encodeIntElement(
        index: Int,
        value: Int,
        descriptor: SerialDescriptor
    )
}
