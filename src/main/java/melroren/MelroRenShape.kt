/*
 * A closed set of corner sizes, each mapped to a radius by cellShape.
 */
package melroren

public sealed interface MelroRenShape {
    public data object RoundedCornersShape16 : MelroRenShape
    public data object RoundedCornersShape8 : MelroRenShape
    public data object RoundedCornersShape360 : MelroRenShape
}
