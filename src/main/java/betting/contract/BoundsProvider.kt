/*
 * Declares integer lower and upper bounds, a step count and a default value for implementers to
 * supply.
 */
package betting.contract

interface BoundsProvider {
    val lowerBound: Int
    val upperBound: Int
    val stepCount: Int
    val defaultValue: Int
}
