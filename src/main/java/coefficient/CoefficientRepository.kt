package coefficient

import org.melvorix.coef_type.api.domain.models.EnCoefView

/** How the user reads coefficients. */
interface CoefficientRepository {
    fun getCoefficientView(): EnCoefView
}
