package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.compose.ui.graphics.vector.f_2
import app.res.XmlAttributes
import org.xmlpull.v1.XmlPullParser

/**
 * Reads attributes from a vector XML [XmlPullParser] and collects the
 * configuration bits of the values it reads.
 */
class AndroidVectorParser(parser: XmlResourceParser) {

    val xmlParser: XmlPullParser = parser

    /**
     * The field a starts as a 64-element float buffer.
     */
    val vectorBuilder = f_2().apply { a = FloatArray(64) }

    /**
     * Configuration bits that were set while inflating the XML asset.
     */
    var config = 0

    /**
     * Returns the float at [index] when the parser has the attribute [name],
     * otherwise [defaultValue].
     */
    fun readFloat(c: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        // Presence is checked on the XML parser, not on the TypedArray, so a missing attribute
        // returns defaultValue without reading index.
        val value = if (XmlAttributes.hasAttribute(name, xmlParser)) {
            c.getFloat(index, defaultValue)
        } else defaultValue

        // Account for any configuration changes.
        updateConfig(c.changingConfigurations)

        // The changing configurations are merged before returning, even when the attribute was
        // absent and defaultValue is returned.
        return value
    }

    /**
     * Updates the current config with additional configuration bits.
     *
     * @param config Configuration bits to add.
     */
    fun updateConfig(config: Int) {
        // Bits are OR-ed in, so config only gains bits: 0x1 then 0x4 gives 0x5.
        this.config = this.config or config
    }

    /**
     * Only xmlParser and config take part in equality; vectorBuilder is ignored here and in
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (xmlParser != other.xmlParser) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
