package org.melvorix.consultantchat.data

import apiresult.ApiResult
import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import retrofit2.http.GET

/** The back end's rules for chat attachments. */
interface AttachFileConfigApi {
    @GET("/ConsultantChat/v1/AttachFileConfig")
    suspend fun getAttachFileConfig(): ApiResult<List<AttachFileSettingResponse>, ErrorsCode>
}

/** One rule: files of [mimeType] up to [maxSize] bytes. */
data class AttachFileSettingResponse(
    @SerializedName("mimeType") val mimeType: String?,
    @SerializedName("maxSize") val maxSize: Long?,
)
