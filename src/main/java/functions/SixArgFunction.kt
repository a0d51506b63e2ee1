package functions

import mk.g_2

/**
 * Six arguments, passed in type-parameter order; R is both result and g_2 argument.
 */
interface SixArgFunction<T1 : Any?, T2 : Any?, T3 : Any?, T4 : Any?, T5 : Any?, T6 : Any?, R : Any?> : g_2<R> {
    fun invoke(arg1: T1, arg2: T2, arg3: T3, arg4: T4, arg5: T5, arg6: T6): R
}
