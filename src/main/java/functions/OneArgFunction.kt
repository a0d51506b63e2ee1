package functions


/**
 * invoke takes T1 and returns R, the type argument given to Function.
 */
interface OneArgFunction<T1 : Any?, R : Any?> : Function<R> {
    fun invoke(arg1: T1): R
}
