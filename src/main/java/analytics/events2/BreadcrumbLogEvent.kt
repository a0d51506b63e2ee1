package analytics.events2

/** A breadcrumb, recorded by name. */
data class BreadcrumbLogEvent(val name: String) : Event2
