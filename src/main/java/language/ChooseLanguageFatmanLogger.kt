package language

import fatmandata.PromoCodeInfo.Param
import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the choice of the app's language. */
class ChooseLanguageFatmanLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog) {
    /** The user chose [action] (reload now or later) for [language]. */
    fun log(screenName: String, language: String, action: String) {
        log(screenName, EVENT_CHOICE, setOf(Param("language", language), Param("action", action)))
    }

    private companion object {
        const val EVENT_CHOICE = 3150
    }
}
