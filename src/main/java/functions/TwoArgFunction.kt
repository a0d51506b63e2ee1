/*
 * Callable contract that takes two typed arguments in order and returns R.
 */
package functions


interface TwoArgFunction<T1 : Any?, T2 : Any?, R : Any?> : Function<R> {
    fun invoke(arg1: T1, arg2: T2): R
}
