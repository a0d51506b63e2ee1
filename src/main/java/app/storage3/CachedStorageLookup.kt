/*
 * Deferred lookup in which each invoke passes the held reference and key to f0_2.a and returns
 * that result.
 */
package app.storage3

import com.braze.storage.f0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class CachedStorageLookup(
    val key: String,
    val storageKey: Ref.ObjectRef<*>,
) : Function0<Any?> {

    override fun invoke(): Any? =
        f0_2.a(storageKey, key)
}
