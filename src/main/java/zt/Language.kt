package zt

/** A language of the language list: [code] is its ISO code, [name] its own name, [title] its English name; [isSelected] marks the app's current one. */
data class Language(val id: Int, val code: String, val name: String, val title: String, val isSelected: Boolean)
