package org.melvorix.coef_type.api.domain.models

/** How the user reads coefficients; [id] is the value the back end's `cfView` parameter takes. */
enum class EnCoefView(val id: Int) { DEC(1), ENG(2), AMERICAN(3) }
