package usecases

import domain.InsightsRepository.Insight

/** The insights to show: those whose outcome is on offer, the best rated first. */
class InsightsUseCase {
    operator fun invoke(insights: List<Insight>): List<Insight> =
        insights.filter { it.coef > 1.0 }.sortedByDescending { it.rating }
}
