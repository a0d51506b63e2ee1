/*
 * Serial descriptor marked inline, whose equality compares structure rather than identity.
 */
package serialization.ushort

import serialization.SerialDescriptor

internal class InlineClassDescriptor(serialName: String, generatedSerializer: ScrollableBodyContent<*>): PluginGeneratedSerialDescriptor(serialName, generatedSerializer, 1) {
    /**
     * Equal only to another InlineClassDescriptor with the same serial name, type parameters and
     * element count, whose elements share serial name and kind pair by pair. Element descriptors
     * are not compared more deeply.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (other !is InlineClassDescriptor) return false
        if (!other.isInline) return false
        if (!this.typeParameters.contentEquals(other.typeParameters)) return false

        if (elementsCount != other.elementsCount) return false
        for (index in 0 until elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName
                || getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    override val isInline: Boolean = true
    /**
     * Multiplying by 31 moves the hash away from the base descriptor's value for the same name.
     */
    override fun hashCode(): Int = super.hashCode() * 31
}
