package callbacks

import analytics.events2.Event2

/**
 * Callback interface notified with an event
 */
interface PaymentListener {
  /**
   * Handles the received event
   *
   * @param event the event received
   */
  fun handle(event: Event2)
}
