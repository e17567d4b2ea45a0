package org.melvorix.app_update.impl.presentation.whats_new

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvorix.onexcore.domain.usecase.GetDomainUseCase
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.example.client.R
import org.melvorix.app_update.impl.data.WhatsNewRepository
import org.melvorix.onexlocalization.LanguageRepository
import resources.ResourceManager
import java.io.IOException
import retrofit2.HttpException

/**
 * Loads what the installed build brings since the build whose notes the user saw; once the user
 * closes the notes, the installed build counts as seen. A failed load leaves it unseen, to be shown
 * at a later start.
 */
class AppUpdateWhatsNewViewModel(
    private val versionCode: Int,
    private val repository: WhatsNewRepository,
    private val getDomainUseCase: GetDomainUseCase,
    private val languageRepository: LanguageRepository,
    private val resourceManager: ResourceManager,
    private val dispatchers: CoroutineDispatchers,
) : ViewModel() {

    sealed interface State {
        data object Loading : State
        data class Notes(val title: String, val notes: List<String>) : State
        data class Error(val message: String) : State
    }

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state

    init {
        viewModelScope.launch {
            _state.value = try {
                val notes = withContext(dispatchers.io) {
                    repository.notes(getDomainUseCase(), versionCode, languageRepository.language())
                }
                State.Notes(resourceManager.getString(R.string.whats_new_title, versionCode), notes)
            } catch (error: IOException) {
                State.Error(resourceManager.getString(R.string.whats_new_error))
            } catch (error: HttpException) {
                State.Error(resourceManager.getString(R.string.whats_new_error))
            }
        }
    }

    /** The user closed the notes: they are seen, unless they never loaded. */
    fun onClosed() {
        if (_state.value is State.Notes) repository.markSeen(versionCode)
    }
}
