package org.melvorix.rules.api.presentation.models

/** A rules page: [ruleId] on the back end, with [map] filled into its text, or the page at [url]. */
data class RuleData(val ruleId: String, val map: Map<String, String> = emptyMap(), val url: String = "")
