package functions

import mk.g_2

/**
 * invoke receives five arguments in declared order and returns R.
 */
interface FiveArgFunction<T1 : Any?, T2 : Any?, T3 : Any?, T4 : Any?, T5 : Any?, R : Any?> : g_2<R> {
    fun invoke(arg1: T1, arg2: T2, arg3: T3, arg4: T4, arg5: T5): R
}
