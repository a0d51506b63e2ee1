/*
 * Value type for a media type string; equality and hash use only representation, so two instances
 * with the same string are equal.
 */
package app.media2

class MediaType(val representation: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaType) return false

        if (representation != other.representation) return false

        return true
    }

    override fun hashCode(): Int {
        return representation.hashCode()
    }

    override fun toString(): String {
        return "MediaType(representation='$representation')"
    }


    companion object {
        /**
         * Wildcards compare as exact strings here, so MediaType("text/plain") does not equal
         * TEXT_ANY.
         */
        val TEXT_ANY = MediaType("text/*")
        val ANY = MediaType("*/*")
    }
}
