/*
 * Base decoder that routes every typed element read to the plain sequential read. Each ...Element
 * method ignores descriptor and index and calls the matching decodeX, so a subclass only supplies
 * those reads. Byte, Short, Int and Long are abstract; Boolean, Char, Double, Float and String
 * throw SerializationException until overridden. beginStructure returns this, so nested structures
 * share this one decoder instance, and decodeElementIndex and getSerializersModule are left to
 * subclasses.
 */
package app.serialization2

import serialization.DeserializationStrategy
import serialization.KSerializer
import serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor

abstract class AbstractDecoder : Decoder, CompositeDecoder {

    public override fun decodeBoolean(): Boolean = throwUnsupported()

    public abstract override fun decodeByte(): Byte

    public override fun decodeChar(): Char = throwUnsupported()

    public override fun decodeDouble(): Double = throwUnsupported()

    public override fun decodeFloat(): Float = throwUnsupported()


    public abstract override fun decodeInt(): Int

    public abstract override fun decodeLong(): Long

    /**
     * Always true here, so decodeNullableSerializableElement with a non-nullable serializer
     * returns null only when a subclass overrides this.
     */
    public override fun decodeNotNullMark(): Boolean = true

    public abstract override fun decodeShort(): Short

    public override fun decodeString(): String = throwUnsupported()


    public override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    public override fun endStructure(descriptor: SerialDescriptor) {}

    final override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float =
        decodeFloat()

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        return deserializer.deserialize(this)
    }

    /**
     * A nullable serializer reads null itself; otherwise a false decodeNotNullMark yields null
     * without reading anything. previousValue is ignored.
     */
    public final override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: KSerializer<T?>,
        previousValue: T?
    ): T? = if (deserializer.descriptor.isNullable || decodeNotNullMark()) decodeSerializableValue(deserializer) else null

    /**
     * Returns this, so an inline value is read with the same calls as its underlying value.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder {
        return this
    }

    final override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String =
        decodeString()

    final override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short =
        decodeShort()

    final override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean =
        decodeBoolean()

    final override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double =
        decodeDouble()

    final override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char =
        decodeChar()


    final override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte =
        decodeByte()

    /**
     * previousValue is ignored; each call decodes a fresh value.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)


    final override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long =
        decodeLong()

    /**
     * Looks up the element's own descriptor by index and passes that, not the container's
     * descriptor, to decodeInline.
     */
    final override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder {
        return decodeInline(descriptor.getElementDescriptor(index))
    }

    final override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int =
        decodeInt()

    /**
     * The message names the concrete subclass through this::class.
     */
    fun throwUnsupported(): Nothing {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }
}
