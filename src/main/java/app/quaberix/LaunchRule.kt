/*
 * Pairs a rules-engine condition with the consequences it yields.
 */
package app.quaberix

import rulesengine.Condition
import rulesengine.Rule

data class LaunchRule(
    override val condition: Condition,
    val consequenceList: List<Consequence>,
) : Rule
