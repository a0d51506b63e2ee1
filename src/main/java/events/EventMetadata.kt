/*
 * Holds a session id, a timestamp and extra string pairs for an event.
 */
package events

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String>
)
