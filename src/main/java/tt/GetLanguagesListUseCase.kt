package tt

import android.content.Context
import org.example.client.R

/** A language the app is translated into, as the app's resources list it. */
data class LanguageModel(val id: Int, val code: String, val name: String, val title: String)

/** The languages the app is translated into, read from the app's resources. */
class GetLanguagesListUseCase(private val context: Context) {
    fun getLanguages(): List<LanguageModel> {
        val resources = context.resources
        val ids = resources.getIntArray(R.array.language_ids)
        val codes = resources.getStringArray(R.array.language_codes)
        val names = resources.getStringArray(R.array.language_names)
        val titles = resources.getStringArray(R.array.language_titles)
        return ids.indices.map { LanguageModel(ids[it], codes[it], names[it], titles[it]) }
    }
}
