/*
 * Callable contract that takes three typed arguments in order and returns R.
 */
package functions


interface ThreeArgFunction<T1 : Any?, T2 : Any?, T3 : Any?, R : Any?> : Function<R> {
    fun invoke(arg1: T1, arg2: T2, arg3: T3): R
}
