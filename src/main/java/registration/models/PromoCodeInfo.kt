package registration.models

/** A value chosen from one of the registration form's lists, as the back end names it. */
sealed class PromoCodeInfo {
    /** A country whose citizenship the user holds. */
    data class Citizenship(val id: Int, val name: String) : PromoCodeInfo()

    /** A city of the chosen region. */
    data class City(val id: Int, val name: String) : PromoCodeInfo()

    /** The country the user lives in, with the code and [mask] its phone numbers take. */
    data class Country(val id: Int, val name: String, val phoneCode: String, val mask: PhoneMask) : PromoCodeInfo()

    /** An account currency; [code] is shown as its symbol. */
    data class Currency(val id: Int, val name: String, val code: String) : PromoCodeInfo()

    /** An identity document type. */
    data class DocumentType(val id: Int, val title: String) : PromoCodeInfo()

    /** A country chosen by its phone code on the phone field. */
    data class Phone(val id: Int, val name: String, val phoneCode: String, val mask: PhoneMask) : PromoCodeInfo()

    /** A region of the chosen country. */
    data class Region(val id: Int, val name: String) : PromoCodeInfo()

    /** How a country's phone numbers are shown, e.g. "#### ######". */
    data class PhoneMask(val mask: String)
}
