package com.onex.domain.info.pdf_rules.models

/** A rules document of the partner's, by the back end's name of it. */
enum class DocRuleType(val key: String) {
    FULL_DOC_RULES("full"),
}
