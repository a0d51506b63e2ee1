/*
 * Types a ten-argument function with inputs T1 to T10 and result R, adding no members to
 * Function<R>.
 */
package functions


interface TenArgFunction<T1 : Any?, T2 : Any?, T3 : Any?, T4 : Any?, T5 : Any?, T6 : Any?, T7 : Any?, T8 : Any?, T9 : Any?, T10 : Any?, R : Any?> : Function<R>
