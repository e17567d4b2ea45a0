package org.melvorix.callback.impl.domain.model

/** A topic a call back can be ordered about, as the back end names it. */
data class CallThemeModel(val title: String)
