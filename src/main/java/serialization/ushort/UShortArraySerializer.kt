/*
 * Reads and writes UShortArray values element by element as inline elements, using their Short bit
 * pattern.
 */
package serialization.ushort

import app.serialization2.CompositeDecoder
import app.serialization2.CompositeEncoder

/** Serializer for collections with [UShort] elements. */
@Suppress("INVISIBLE_REFERENCE")
public object UShortArraySerializer : PrimitiveArraySerializer<UShort, UShortArray, UShortArrayBuilder>(UShortSerializer) {
    override fun CompositeDecoder.decodeElement(index: Int, previousValue: UShortArrayBuilder, checkIndex: Boolean) {
        // toUShort restores values above Short.MAX_VALUE, so a stored -1 decodes as 65535u.
        previousValue.append(decodeInlineElement(descriptor, index).decodeShort().toUShort())
    }

    override fun UShortArray.getSize() = size
    override fun UShortArray.toBuilder() = UShortArrayBuilder(this)

    override fun empty() = UShortArray(0)
    override fun CompositeEncoder.encodeContent(content: UShortArray, size: Int) {
        // Writes only the first size elements; 65535u is encoded as the Short -1.
        for (i in 0 until size)
            encodeInlineElement(descriptor, i).encodeShort(content[i].toShort())
    }
}
