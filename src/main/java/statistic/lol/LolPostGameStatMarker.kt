/*
 * Declares an empty interface that adds no members for implementers.
 */
package statistic.lol

interface LolPostGameStatMarker {
}
