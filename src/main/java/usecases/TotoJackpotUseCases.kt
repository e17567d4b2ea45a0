package usecases

import java.math.BigDecimal
import models.JackpotOutcomeModel
import models.JackpotTiragModel
import org.melvorix.toto_jackpot.impl.data.TotoJackpotDataSource
import org.melvorix.toto_jackpot.impl.data.TotoJackpotService

/** The draw last loaded; fails while none was loaded. */
class GetCacheJackpotTiragUseCase(private val dataSource: TotoJackpotDataSource) {
    operator fun invoke(): JackpotTiragModel = dataSource.tirag ?: throw IllegalStateException("No jackpot draw loaded")
}

/** How many variants the picks make: the product of the outcomes picked per game, 0 while a game has none. */
class GetVariantsAmountUseCase(private val dataSource: TotoJackpotDataSource) {
    operator fun invoke(): Int {
        val games = dataSource.tirag?.games.orEmpty()
        val picked = dataSource.getOutcomes().associate { it.index to it.values.size }
        if (games.isEmpty()) return 0
        return games.fold(1) { acc, game -> acc * (picked[game.index] ?: 0) }
    }
}

/** The largest stake of the loaded draw. */
class GetMaxBetSumUseCase(private val getCacheJackpotTiragUseCase: GetCacheJackpotTiragUseCase) {
    operator fun invoke(): BigDecimal = BigDecimal(getCacheJackpotTiragUseCase().maxBetSum.toString())
}

/** The outcomes picked, game by game. */
class GetOutcomesUseCase(private val dataSource: TotoJackpotDataSource) {
    operator fun invoke(): List<JackpotOutcomeModel> = dataSource.getOutcomes()
}

/** The jackpot type being filled in. */
class GetJackpotTypeUseCase(private val dataSource: TotoJackpotDataSource) {
    operator fun invoke(): Int = dataSource.jackpotType
}

/** Loads the current draw of the jackpot [type] and keeps it; the picks of an earlier draw are dropped. */
class LoadJackpotTiragUseCase(private val service: TotoJackpotService, private val dataSource: TotoJackpotDataSource) {
    suspend operator fun invoke(type: Int): JackpotTiragModel {
        val tirag = service.getJackpot(type)
        if (dataSource.tirag?.id != tirag.id) dataSource.clearOutcomes()
        dataSource.jackpotType = type
        dataSource.tirag = tirag
        return tirag
    }
}
