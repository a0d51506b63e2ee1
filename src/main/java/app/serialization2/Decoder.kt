/*
 * Sequential read contract: one call per primitive value, beginStructure opens a CompositeDecoder
 * for structured data, and decodeSerializableValue hands control to a deserializer.
 * AbstractDecoder answers decodeNotNullMark with true and returns itself from both beginStructure
 * and decodeInline.
 */
package app.serialization2

import serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface Decoder {

    public fun decodeByte(): Byte

    public fun decodeString(): String

    public fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder

    public fun decodeInt(): Int

    public fun decodeLong(): Long

    public fun decodeInline(descriptor: SerialDescriptor): Decoder

    public fun decodeShort(): Short

    public fun decodeFloat(): Float

    public fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T

    public fun decodeDouble(): Double

    public fun decodeBoolean(): Boolean

    public fun decodeChar(): Char

    public fun decodeNotNullMark(): Boolean


    public companion object {

    }
}
