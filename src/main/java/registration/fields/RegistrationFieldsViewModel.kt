/*
 * Applies a value picked from a PromoCodeInfo entry to the shared registration state, with one
 * branch per subtype. Each handled branch runs inside MutableStateFlow.update. It copies the
 * fields model with the new value, writes the same values to the saved-state handle under
 * upper-case keys, and replaces fieldConfigs. City, currency, document type and region drop only
 * their own field through excludeField. Citizenship, country and phone go through private helpers
 * that also clear dependent values and remove several config entries directly. Any other subtype
 * is ignored.
 */
package registration.fields

import androidx.lifecycle.SavedStateHandle
import registration.models.PromoCodeInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import org.melvorix.registration.impl.presentation.registration.state.models.fields.CitizenshipStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.CountryStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.PhoneStateModel
import registration.mappers.CitizenshipMapper
import registration.mappers.CityMapper
import registration.mappers.CountryMapper
import registration.mappers.CurrencyMapper
import registration.mappers.DocumentMapper
import registration.mappers.RegionMapper
import registration.state.fields.RegistrationState

/**
 * The state flow is passed in rather than created here, so any other handler holding the same flow
 * sees these updates.
 */
class RegistrationFieldsViewModel(
    private val savedStateHandle: SavedStateHandle,
    state: MutableStateFlow<RegistrationState>,
) : RegistrationFieldHandler.BaseCitizenshipFieldViewModel(state) {
    /**
     * Dispatches on the runtime type of params.param; a new lambda is built each time this
     * property is read.
     */
    override val actionHandler: (field: FieldParams.Choice) -> Unit
        get() = { params ->
            when (val info = params.param){
                is PromoCodeInfo.Citizenship -> {
                    // The mapped model is created with needDoc set to false, and updateCitizenship
                    // then resets document type and passport number.
                    updateCitizenship(
                        CitizenshipMapper.map(
                            citizenshipInfo = info,
                            needDoc = false
                        )
                    )
                }

                is PromoCodeInfo.City -> {
                    val field = RegistrationFieldType.CITY
                    // The city is mapped and saved under "CITY", and fieldConfigs is recomputed by
                    // excludeField with this view model and the CITY type.
                    _state.update { registrationState ->
                        val fieldsState = registrationState.fields.copy(
                            city = CityMapper.map(city = info)
                        ).apply { savedStateHandle["CITY"] = city }
                        registrationState.copy(
                            fieldConfigs = RegistrationFieldHandler.excludeField(this, field),
                            fields = fieldsState,
                        )
                    }
                }

                is PromoCodeInfo.Country -> {
                    // Country and phone picks both end in updateCountry with the same phone code
                    // and mask; they differ only in how the CountryStateModel is mapped.
                    updateCountry(
                        country = CountryMapper.mapCountry(info),
                        phoneCode = info.phoneCode,
                        phoneMask = info.mask.mask,
                    )
                }

                is PromoCodeInfo.Currency -> {
                    val field = RegistrationFieldType.CURRENCY
                    // Same pattern as the city branch: the mapped currency goes to the fields and
                    // to "CURRENCY", and excludeField recomputes the configs for CURRENCY.
                    _state.update { registrationState ->
                        val fieldsState = registrationState.fields.copy(
                            currency = CurrencyMapper.map(currency = info)
                        ).apply { savedStateHandle["CURRENCY"] = currency }
                        registrationState.copy(
                            fieldConfigs = RegistrationFieldHandler.excludeField(this, field),
                            fields = fieldsState
                        )
                    }
                }

                is PromoCodeInfo.DocumentType -> {
                    val field = RegistrationFieldType.DOCUMENT_TYPE
                    // Setting the document type here leaves passportNumber untouched, unlike
                    // updateCitizenship, which resets both.
                    _state.update { registrationState ->
                        val fieldsState = registrationState.fields.copy(
                            document = DocumentMapper.map(document = info)
                        ).apply { savedStateHandle["DOCUMENT_TYPE"] = document }
                        registrationState.copy(
                            fieldConfigs = RegistrationFieldHandler.excludeField(this, field),
                            fields = fieldsState,
                        )
                    }
                }

                is PromoCodeInfo.Phone -> {
                    updateCountry(
                        country = CountryMapper.map(phone = info),
                        phoneCode = info.phoneCode,
                        phoneMask = info.mask.mask,
                    )
                }

                is PromoCodeInfo.Region -> {
                    val field = RegistrationFieldType.REGION
                    _state.update { registrationState ->
                        // A new region invalidates the previously chosen city
                        val fieldsState = registrationState.fields.copy(
                            city = null,
                            region = RegionMapper.map(info)
                        ).apply { savedStateHandle["REGION"] = region }
                        // The handle must drop the city as well; otherwise it keeps the old city
                        // while the state holds null.
                        savedStateHandle["CITY"] = null
                        registrationState.copy(
                            fieldConfigs = RegistrationFieldHandler.excludeField(this, field),
                            fields = fieldsState,
                        )
                    }
                }
                else -> Unit
            }
        }

    /**
     * Sets citizenship, clears the document fields that depend on it, and removes the CITIZENSHIP,
     * DOCUMENT_TYPE and PASSPORT_NUMBER configs in one atomic update.
     */
    private fun updateCitizenship(citizenship: CitizenshipStateModel) {
        _state.update { registrationState ->
            // Built from the value this update block receives, so a rerun of the block rebuilds
            // this map from the latest state.
            val visibilityFields = registrationState.fieldConfigs.toMutableMap().apply {
                // Removing a key that is absent changes nothing, so this works whether or not
                // these fields currently have configs.
                remove(RegistrationFieldType.CITIZENSHIP)
                remove(RegistrationFieldType.DOCUMENT_TYPE)
                remove(RegistrationFieldType.PASSPORT_NUMBER)
            }
            // Document data depends on citizenship, so it is reset
            val fieldsState = registrationState.fields.copy(
                citizenship = citizenship,
                document = null,
                passportNumber = null,
            )
            // Nulls are written too, so the handle matches the reset state instead of keeping old
            // document values.
            savedStateHandle.apply {
                this["CITIZENSHIP"] = fieldsState.citizenship
                this["DOCUMENT_TYPE"] = fieldsState.document
                this["PASSPORT_NUMBER"] = fieldsState.passportNumber
            }
            registrationState.copy(
                fieldConfigs = visibilityFields,
                fields = fieldsState,
            )
        }
    }

    /**
     * Sets the country, resets the phone to an empty number with the new code and mask, clears
     * region and city, and removes their four config entries.
     */
    private fun updateCountry(
        country: CountryStateModel,
        phoneCode: String,
        phoneMask: String,
    ) {
        // An existing phone model goes through its own update with an empty number; with no phone
        // yet, a new PhoneStateModel is built. The code always gets a "+" prefix, so a phoneCode
        // of "44" becomes "+44".
        _state.update { registrationState ->
            val visibilityFields = registrationState.fieldConfigs.toMutableMap().apply {
                remove(RegistrationFieldType.COUNTRY)
                remove(RegistrationFieldType.PHONE)
                remove(RegistrationFieldType.REGION)
                remove(RegistrationFieldType.CITY)
            }
            // Region and city belong to the previous country, so they are cleared
            val fieldsState = registrationState.fields.copy(
                city = null,
                country = country,
                phone = registrationState.fields.phone?.update(
                    phone = "",
                    phoneCode = "+$phoneCode",
                    visiblePhoneFormat = phoneMask
                ) ?: PhoneStateModel(
                    number = "",
                    phoneCode = "+$phoneCode",
                    visiblePhoneFormat = phoneMask
                ),
                region = null,
            ).apply {
                // The handle gets exactly the values the new fields state holds, including nulls
                // for region and city.
                savedStateHandle["COUNTRY"] = country
                savedStateHandle["PHONE"] = phone
                savedStateHandle["REGION"] = null
                savedStateHandle["CITY"] = null
            }
            registrationState.copy(
                fieldConfigs = visibilityFields,
                fields = fieldsState,
            )
        }
    }
}
