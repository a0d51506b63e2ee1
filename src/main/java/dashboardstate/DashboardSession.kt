package dashboardstate

/** Which of the payment-arrangement flow's screens this session has shown; reset before the flow opens. */
object DashboardSession {
    @JvmField var firstScreenVisited = false
    @JvmField var secondScreenVisited = false
    @JvmField var thirdScreenVisited = false
    @JvmField var fourthScreenVisited = false
    @JvmField var fifthScreenVisited = false
    @JvmField var sixthScreenVisited = false
}
