/*
 * A runnable unit with a priority, which is 5 unless overridden; TaskGroup runs higher priorities
 * first.
 */
package tasks

interface PrioritizedTask {

    fun priority(): Int = 5

    fun execute()
}
