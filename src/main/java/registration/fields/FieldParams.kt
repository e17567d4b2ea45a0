package registration.fields

import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import org.melvorix.registration.impl.presentation.registration.state.models.fields.SocialStateModel

/** What the form's field handlers receive, one type per kind of input. */
sealed interface FieldParams {
    /** Text typed into the field of [type]. */
    data class FieldInput(val type: RegistrationFieldType, val value: String) : FieldParams

    /** A social network chosen on the social field. */
    data class SocialSelectInput(val value: SocialStateModel?) : FieldParams

    /** The social field's clear action. */
    data object SocialFieldInput : FieldParams

    /** A value chosen from one of the form's lists. */
    data class Choice(val param: registration.models.PromoCodeInfo) : FieldParams

    /** The promo code typed. */
    data class PromoCode(val param: String) : FieldParams

    /** The social network chosen, or null when the choice is withdrawn. */
    data class Social(val param: SocialStateModel?) : FieldParams

    /** The currency field's reset action. */
    data object CurrencyInput : FieldParams

    // Inputs of the other field handlers, which carry nothing the built handlers read.
    data object FieldInputC : FieldParams
    data object FieldInputD : FieldParams
    data object FieldInputE : FieldParams
    data object FieldInputF : FieldParams
    data object FieldInputG : FieldParams
    data object FieldInputH : FieldParams
    data object FieldInputI : FieldParams
    data object FieldInputJ : FieldParams
    data object FieldInputK : FieldParams
    data object FieldInputL : FieldParams
    data object FieldInputM : FieldParams
    data object FieldInputN : FieldParams
    data object FieldInputO : FieldParams
    data object FieldInputP : FieldParams
    data object FieldInputQ : FieldParams
    data object FieldInputR : FieldParams
    data object FieldInputS : FieldParams
    data object FieldInputT : FieldParams
    data object FieldInputU : FieldParams
    data object FieldInputV : FieldParams
    data object FieldInputW : FieldParams
    data object FieldInputX : FieldParams
    data object FieldInputY : FieldParams
}

/** A new change marker for the field of [type] (the text handlers set it on every edit). */
internal fun BaseRegistrationViewModel<*>.createFieldChangeState(type: RegistrationFieldType) =
    registration.state.fields.FieldChangeState(type)
