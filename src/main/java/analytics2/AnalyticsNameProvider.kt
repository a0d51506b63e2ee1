/*
 * Supplies the string that NewRelicScreenViewHandler uses as the New Relic custom event type.
 */
package analytics2

interface AnalyticsNameProvider {
    fun resolveScreenName(): String
}
