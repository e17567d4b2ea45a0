package registration.data

import com.google.gson.annotations.SerializedName
import com.melvorix.onexuser.data.session.UserSessionDataSource
import login.LoginRepository
import login.LoginResponse
import network.ServiceGenerator
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.state.fields.RegistrationFieldsStateModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The partner's registration types, the fields its form shows, and the registration itself: a new
 * account is opened through the back end and its session started, as the sign-in does.
 */
class RegistrationRepository(
    private val serviceGenerator: ServiceGenerator,
    private val userSession: UserSessionDataSource,
) {
    private val api get() = serviceGenerator.getService(RegistrationService::class)

    /** The ways a new user may register. */
    suspend fun types(): List<RegistrationType> = api.getTypes().value.orEmpty()

    /** The fields the form shows, in order, each with whether it must be filled; names the app doesn't know are skipped. */
    suspend fun fields(): List<Pair<RegistrationFieldType, Boolean>> = RegistrationFieldsRepository(serviceGenerator).fields()

    /** Opens an account of the type [typeId] from [fields] and signs it in; the back end's refusal is thrown as [RegistrationRefusedException]. */
    suspend fun register(typeId: Int, fields: RegistrationFieldsStateModel) =
        LoginRepository(serviceGenerator, userSession).startSession(::RegistrationRefusedException) {
            api.register(RegisterRequest(
                typeId = typeId, firstName = fields.firstName?.trim(), lastName = fields.lastName?.trim(), email = fields.email?.trim(),
                password = fields.password, countryId = fields.country?.id, currencyId = fields.currency?.id, regionId = fields.region?.id,
                cityId = fields.city?.id, phone = fields.phone?.takeIf { it.number.isNotBlank() }?.let { it.phoneCode + it.number },
                promoCode = fields.promoCode?.trim()?.takeIf { it.isNotEmpty() },
            ))
        }

    /** The back end's registration. */
    interface RegistrationService {
        @GET("/Registration/v1/Types")
        suspend fun getTypes(): TypesResponse

        @POST("/Registration/v1/Register")
        suspend fun register(@Body request: RegisterRequest): LoginResponse
    }

    data class TypesResponse(@SerializedName("Value") val value: List<RegistrationType>?)

    /** A way to register, as the back end names it. */
    data class RegistrationType(@SerializedName("id") val id: Int, @SerializedName("name") val name: String)

    /** What the registration sends: the form's values, the chosen ones by their ids. */
    data class RegisterRequest(
        @SerializedName("typeId") val typeId: Int,
        @SerializedName("firstName") val firstName: String?,
        @SerializedName("lastName") val lastName: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("password") val password: String?,
        @SerializedName("countryId") val countryId: Int?,
        @SerializedName("currencyId") val currencyId: Int?,
        @SerializedName("regionId") val regionId: Int?,
        @SerializedName("cityId") val cityId: Int?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("promoCode") val promoCode: String?,
    )
}

/** The back end refused the registration; [message] is its reason. */
class RegistrationRefusedException(message: String) : Exception(message)
