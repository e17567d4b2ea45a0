/*
 * Gives an implementer a read-only String label for callers to read.
 */
package app.settings2

public interface Labeled {
    public val label: String
}
