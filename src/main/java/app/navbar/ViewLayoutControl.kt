/*
 * Lets callers set an implementer's visibility, elevation, bottom margin and clickability, and
 * read its isLocked state.
 */
package app.navbar

public interface ViewLayoutControl {
    public val isLocked: Boolean
    public fun setVisibility(visible: Boolean)
    public fun setElevation(positionZ: Float)
    public fun bottomMargin(margin: Int)
    public fun clickableView(isClickable: Boolean)
}
