package rules

import com.onex.domain.info.pdf_rules.models.DocRuleType
import java.io.File
import network.ServiceGenerator
import okhttp3.ResponseBody
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

/** The back end's rules documents of a partner. */
interface RulesDocumentApi {
    @Streaming
    @GET("PdfRules/Document")
    suspend fun getDocument(@Query("partner") partner: Int, @Query("type") type: String, @Query("lang") lang: String): ResponseBody
}

/** Loads the partner's rules document of a type, in the user's language, into a file of [filesDir]. */
class GetRulesByPartnerUseCase(
    private val serviceGenerator: ServiceGenerator,
    private val requestParamsDataSource: RequestParamsDataSource,
) {
    suspend fun getRulesFile(filesDir: File, type: DocRuleType): File {
        val language = requestParamsDataSource.getLanguage()
        val file = File(filesDir, "rules_${type.key}_$language.pdf")
        serviceGenerator.getService(RulesDocumentApi::class)
            .getDocument(requestParamsDataSource.getRefId(), type.key, language)
            .byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }
}
