/*
 * Declares an empty class; it holds no state and defines no methods.
 */
package app.reward.args

class RewardCardMapper
