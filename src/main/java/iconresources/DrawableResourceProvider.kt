package iconresources

import glyphs.GlyphResourceProvider

/** The brand's drawables: its icons and glyphs. */
interface DrawableResourceProvider : IconResourceProvider, GlyphResourceProvider
