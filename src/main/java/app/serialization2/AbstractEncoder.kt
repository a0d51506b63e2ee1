/*
 * Base encoder where every ...Element write first calls beginElement(descriptor, index) and then
 * the matching plain encodeX. A subclass therefore writes element markers in beginElement and
 * values in the encodeX methods. The primitive writes, encodeInline, encodeSerializableValue and
 * beginElement are abstract here. beginStructure, endStructure, encodeNull,
 * shouldEncodeElementDefault and getSerializersModule come unimplemented from the interfaces.
 * Nested values go through encodeSerializableValue, so the subclass controls how they are written.
 */
package app.serialization2

import serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

abstract class AbstractEncoder : Encoder, CompositeEncoder {

    public abstract override fun encodeBoolean(value: Boolean): Unit

    public abstract override fun encodeByte(value: Byte): Unit

    public abstract override fun encodeChar(value: Char): Unit

    public abstract override fun encodeDouble(value: Double): Unit

    public abstract override fun encodeFloat(value: Float): Unit

    public abstract override fun encodeInt(value: Int): Unit

    public abstract override fun encodeLong(value: Long): Unit

    public abstract override fun encodeShort(value: Short): Unit

    public abstract override fun encodeString(value: String): Unit

    public abstract override fun encodeInline(descriptor: SerialDescriptor): Encoder

    final override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        beginElement(descriptor, index)
        encodeBoolean(value)
    }

    public abstract override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)

    /**
     * Plain alias for beginStructure with no extra steps.
     */
    fun openStructure(descriptor: SerialDescriptor): CompositeEncoder {
        return beginStructure(descriptor)
    }

    final override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        beginElement(descriptor, index)
        encodeShort(value)
    }

    /**
     * beginElement runs before the inline Encoder is returned, so the marker comes before anything
     * written to it; encodeInline receives the element's own descriptor, looked up by index.
     */
    public final override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        beginElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    public final override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        beginElement(descriptor, index)
        encodeDouble(value)
    }

    /**
     * Same order as the primitive writers: the marker first, then the nested value through the
     * subclass's encodeSerializableValue.
     */
    public final override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        beginElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    final override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        beginElement(descriptor, index)
        encodeLong(value)
    }

    final override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        beginElement(descriptor, index)
        (encodeByte(value))
    }


    /**
     * Called once per element write, before the value, with the container descriptor and the
     * element index.
     */
    public abstract fun beginElement(descriptor: SerialDescriptor, index: Int)

    final override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        beginElement(descriptor, index)
        (encodeFloat(value))
    }

    final override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        beginElement(descriptor, index)
        (encodeString(value))
    }

    final override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        beginElement(descriptor, index)
        (encodeChar(value))

    }

    /**
     * Three cases: a nullable serializer writes null itself; otherwise null goes to encodeNull and
     * a non-null value to encodeNotNullMark, then the serializer.
     */
    public override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T?>,
        value: T?
    ) {
        // beginElement runs even for a null value, so the element marker also precedes encodeNull.
        beginElement(descriptor, index)
        if (serializer.descriptor.isNullable) encodeSerializableValue(serializer, value)
        else if (value == null) encodeNull()
        else {
            encodeNotNullMark()
            encodeSerializableValue(serializer, value)
        }
    }

    /**
     * Takes index, value and descriptor in that order, unlike the other element writers, matching
     * CompositeEncoder.
     */
    final override fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor) {
        beginElement(descriptor, index)
        encodeInt(value)
    }
}
