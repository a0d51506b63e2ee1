/*
 * Types an eight-argument function with inputs T1 to T8 and result R, adding no members to
 * Function<R>.
 */
package functions


interface EightArgFunction<T1 : Any?, T2 : Any?, T3 : Any?, T4 : Any?, T5 : Any?, T6 : Any?, T7 : Any?, T8 : Any?, R : Any?> : Function<R>
