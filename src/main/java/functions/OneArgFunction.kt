package functions

import mk.g_2

/**
 * invoke takes T1 and returns R, the type argument given to g_2.
 */
interface OneArgFunction<T1 : Any?, R : Any?> : g_2<R> {
    fun invoke(arg1: T1): R
}
