/*
 * Fetches VIP cashback data through CashbackApi. Each call runs its request with the token from
 * TokenRefresher and unwraps the answer, which throws when it is unsuccessful or empty.
 */
package cashbackusecases

import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator

/** The VIP cashback levels, lowest first. */
class GetLevelInfoModelListUseCase(private val serviceGenerator: ServiceGenerator, private val tokenRefresher: TokenRefresher) {
    /**
     * Levels are sorted by minBetSum ascending, so a level that needs 100 comes before one that
     * needs 500.
     */
    suspend operator fun invoke(): List<LevelInfoModel> = tokenRefresher.runWithToken { token: String ->
        serviceGenerator.getService(CashbackApi::class).getLevels(token).unwrap().sortedBy { it.minBetSum }
    }
}

/** The signed-in user's VIP cashback. */
class GetCashbackUserInfoUseCase(private val serviceGenerator: ServiceGenerator, private val tokenRefresher: TokenRefresher) {
    suspend operator fun invoke(): CashbackUserInfo = tokenRefresher.runWithToken { token: String ->
        serviceGenerator.getService(CashbackApi::class).getUserInfo(token).unwrap()
    }
}
