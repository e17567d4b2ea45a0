package partner

import java.util.Locale
import org.melvorix.onexlocalization.Localization

/**
 * A partner's settings, by its key. A new user gets the device's language.
 */
class PartnerConfig(val partner: String) : Localization {
    override fun defaultLanguage(): String = Locale.getDefault().language
}
