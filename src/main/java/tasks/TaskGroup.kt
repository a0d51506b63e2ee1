/*
 * Runs its member tasks highest priority first, in an order fixed once at construction.
 */
package tasks

class TaskGroup(tasks: Set<PrioritizedTask>) : PrioritizedTask {
    val tasks = tasks.sortedWith(PriorityComparator())

    override fun execute() {
        tasks.forEach { it.execute() }
    }
}
