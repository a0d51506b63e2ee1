package app.navigation.args

/**
 * A navigation host that keeps the id of the graph it shows (0 while none is set).
 */
interface DetailContentRenderer {
    val graphId: Int
}
