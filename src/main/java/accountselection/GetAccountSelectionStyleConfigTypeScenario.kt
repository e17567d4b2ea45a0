package accountselection

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase

/** The look of the account selector on the casino's screens, by the remote config's name for it. */
class GetAccountSelectionStyleConfigTypeScenario(private val getRemoteConfigUseCase: GetRemoteConfigUseCase) {
    operator fun invoke(): AccountSelectionStyle = AccountSelectionStyle.fromConfig(getRemoteConfigUseCase().accountControlStyle)

    /** The account selector's look. */
    enum class AccountSelectionStyle(val configName: String) {
        PRIMARY("primary"),
        SECONDARY("secondary");

        companion object {
            fun fromConfig(name: String): AccountSelectionStyle = entries.firstOrNull { it.configName == name } ?: PRIMARY
        }
    }
}
