package app.text2

/**
 * A [CharSequence] that is equal to every other instance of this class; its other members
 * always throw.
 */
class PlaceholderCharSequence : CharSequence {
    /**
     * Construction always throws, so normal code cannot create an instance. equals is the only
     * member that returns instead of throwing.
     */
    init {
        throw NullPointerException()
    }

    override val length: Int
        get() = throw NullPointerException()

    override fun get(index: Int): Char = throw NullPointerException()

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = throw NullPointerException()

    override fun equals(other: Any?): Boolean {
        return this === other || javaClass == other?.javaClass
    }

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = throw NullPointerException()
}
