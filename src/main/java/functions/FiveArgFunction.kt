/*
 * Callable contract that takes five typed arguments in order and returns R.
 */
package functions


interface FiveArgFunction<T1 : Any?, T2 : Any?, T3 : Any?, T4 : Any?, T5 : Any?, R : Any?> : Function<R> {
    fun invoke(arg1: T1, arg2: T2, arg3: T3, arg4: T4, arg5: T5): R
}
