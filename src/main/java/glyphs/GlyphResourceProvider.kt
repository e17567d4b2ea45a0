package glyphs

/** Glyphs that features show for the brand. */
interface GlyphResourceProvider {
    /** The free toto's glyph. */
    val freeTotoGlyphRes: Int
}
