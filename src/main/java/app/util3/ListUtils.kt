/*
 * Small helpers. Two throw a given exception with a message and return Nothing, so callers can use
 * them as expressions. Two list extensions drop nulls or join the elements into a string.
 */
package app.util3

object ListUtils {

    fun throwUnsupported(msg: String): Nothing {
        throw UnsupportedOperationException(msg)
    }

    fun throwNoSuchElement(msg: String): Nothing {
        throw NoSuchElementException(msg)
    }

    fun <T : Any> ArrayList<T?>.filterNotNull(): ArrayList<T> {
        // The new list is sized to the source, so it never needs to grow.
        val newList = ArrayList<T>(size)
        for (value in this) {
            value?.let { newList.add(value) }
        }
        return newList
    }

    fun <T> List<T>.joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        transform: ((T) -> CharSequence)? = null
    ): String {
        return buildString {
            append(prefix)
            var count = 0
            this@joinToString.forEach {
                // The pre-increment adds the separator before every element except the first; for
                // example, [1, 2] gives "1, 2".
                if (++count > 1) append(separator)
                if (transform != null) {
                    append(transform.invoke(it))
                } else {
                    // With no transform, character sequences and chars are appended directly and
                    // anything else through toString; a null element appends "null".
                    when (it) {
                        is CharSequence? -> append(it)
                        is Char? -> append(it)
                        else -> append(it.toString())
                    }
                }
            }
            append(postfix)
        }
    }


}
