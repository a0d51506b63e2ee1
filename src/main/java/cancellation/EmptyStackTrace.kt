/*
 * Holds one shared empty stack-trace array for stackless cancellation exceptions.
 */
package cancellation

@JvmField
public val EmptyStackTrace: Array<StackTraceElement> = emptyArray()
