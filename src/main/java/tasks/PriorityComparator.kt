/*
 * Orders tasks by descending priority, so 9 comes before 5; null arguments throw.
 */
package tasks

class PriorityComparator : java.util.Comparator<PrioritizedTask> {
    override fun compare(o1: PrioritizedTask?, o2: PrioritizedTask?) = o2!!.priority().compareTo(o1!!.priority())
}
