package registration.data

import apiresult.ApiResult
import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import network.ServiceGenerator
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import retrofit2.http.GET
import retrofit2.http.Query

/** The registration form's fields as the back end sets them. */
class RegistrationFieldsRepository(private val serviceGenerator: ServiceGenerator) : registration.contracts.RegistrationConfig {
    /** The fields that must be filled before the form may be sent; names the app doesn't know are skipped. */
    override suspend fun requiredFields(): List<RegistrationFieldType> = fields(required = true).map { it.first }

    /** The form's fields (only the required ones when [required]), in order, each with whether it must be filled; names the app doesn't know are skipped. */
    suspend fun fields(required: Boolean = false): List<Pair<RegistrationFieldType, Boolean>> =
        serviceGenerator.getService(RegistrationApi::class).getFields(required).extractValue()
            .mapNotNull { field -> RegistrationFieldType.entries.firstOrNull { it.name == field.type }?.let { it to field.required } }

    /** The back end's registration endpoints. */
    interface RegistrationApi {
        @GET("/Registration/v1/Fields")
        suspend fun getFields(@Query("required") required: Boolean): ApiResult<List<FieldResponse>, ErrorsCode>
    }

    data class FieldResponse(@SerializedName("type") val type: String, @SerializedName("required") val required: Boolean)
}
