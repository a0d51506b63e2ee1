package app.serialization

import Tk.b_2
import Xk.Q_2

// Returns the serializer itself when its descriptor already accepts null, otherwise wraps it.
@Suppress("UNCHECKED_CAST")
internal fun <T> b_2<T>.nullable(): b_2<T?> = if (descriptor.b()) (this as b_2<T?>) else Q_2(this)
