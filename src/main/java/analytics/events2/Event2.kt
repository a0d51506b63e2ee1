package analytics.events2

/** Anything that can be posted on the analytics event bus. */
interface Event2
