package util.errors

/**
 * Contains various assertion-like methods to throw
 * common errors.
 */
object ThrowHelpers {
    /**
     * Throws an [IllegalArgumentException].
     *
     * @param message The accompanying message.
     */
    @JvmStatic
    @Suppress("NOTHING_TO_INLINE")
    inline fun throwIllegalArgument(message: String) {
        // The return type is Unit, so Kotlin does not treat code after this call as unreachable.
        // Use failIllegalArgument where a branch must end.
        throw IllegalArgumentException(message)
    }

    /**
     * Fails with an [IllegalArgumentException].
     *
     * @param message The accompanying message.
     * @return [Nothing], indicating that this function does
     * not return.
     */
    @JvmStatic
    @Suppress("NOTHING_TO_INLINE")
    inline fun failIllegalArgument(message: String): Nothing {
        // The Nothing return lets a call end a branch or follow ?:, and smart casts then hold.
        throw IllegalArgumentException(message)
    }

    /**
     * Throws an [IllegalStateException].
     *
     * @param message The accompanying message.
     */
    @JvmStatic
    @Suppress("NOTHING_TO_INLINE")
    inline fun throwIllegalState(message: String) {
        // The return type is Unit, not Nothing. Use failIllegalState where flow analysis must see
        // the branch end.
        throw IllegalStateException(message)
    }

    /**
     * Fails with an [IllegalStateException].
     *
     * @param message The accompanying message.
     * @return [Nothing], indicating that this function does
     * not return.
     */
    @JvmStatic
    @Suppress("NOTHING_TO_INLINE")
    inline fun failIllegalState(message: String): Nothing {
        // Same as failIllegalArgument, but with IllegalStateException.
        throw IllegalStateException(message)
    }

    /**
     * Throws an [IndexOutOfBoundsException].
     *
     * @param message The accompanying message.
     */
    @JvmStatic
    @Suppress("NOTHING_TO_INLINE")
    inline fun throwIndexOutOfBounds(message: String) {
        // Java callers reach these through @JvmStatic as ordinary calls. Only Kotlin callers get
        // the body inlined.
        throw IndexOutOfBoundsException(message)
    }

    /**
     * Throws an [UnsupportedOperationException].
     *
     * @param message The accompanying message.
     */
    @JvmStatic
    @Suppress("NOTHING_TO_INLINE")
    inline fun throwUnsupported(message: String) {
        throw UnsupportedOperationException(message)
    }
}
