/*
 * Exposes the repository's card section as a flow and drops its null values, so collectors see
 * only a loaded card.
 */
package gameusecases

import cardsection.CardSectionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import org.melvorix.renbeno.core.data.GameScreenRepository

/** The game's info card. */
class CardSectionModelStreamUseCase(private val repository: GameScreenRepository) {
    operator fun invoke(): Flow<CardSectionModel> = repository.cardSection.filterNotNull()
}
