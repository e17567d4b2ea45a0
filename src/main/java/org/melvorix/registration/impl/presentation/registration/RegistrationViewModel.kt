package org.melvorix.registration.impl.presentation.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.data.RegistrationRepository
import registration.form.RegistrationForm
import registration.models.PromoCodeInfo
import router.Router

/**
 * The registration page's view model: the [form] of the registration type [typeId] with the fields
 * the back end lists, the lists its choices come from, and the registration, which signs the new
 * user in and closes the screen on [router].
 */
class RegistrationViewModel(
    val form: RegistrationForm,
    private val typeId: Int,
    private val repository: RegistrationRepository,
    private val router: Router,
    private val dispatchers: CoroutineDispatchers,
) : ViewModel() {

    private val _fields = MutableStateFlow<List<Pair<RegistrationFieldType, Boolean>>>(emptyList())

    /** The fields the page shows, in order, each with whether it must be filled. */
    val fields: StateFlow<List<Pair<RegistrationFieldType, Boolean>>> = _fields

    private val _state = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = _state

    init {
        viewModelScope.launch {
            try {
                val fields = withContext(dispatchers.io) { repository.fields() }
                form.setRequired(fields.filter { it.second }.map { it.first })
                _fields.value = fields
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (failure: Exception) {
                _state.value = State.Error(failure.message ?: failure.javaClass.simpleName)
            }
        }
    }

    /** What the field of [type] may be chosen from, given what is chosen already; empty for a field with nothing to choose yet. */
    suspend fun choicesOf(type: RegistrationFieldType): List<PromoCodeInfo> = withContext(dispatchers.io) {
        val fields = form.state.value.fields
        when (type) {
            RegistrationFieldType.COUNTRY -> form.choices.countries()
            RegistrationFieldType.REGION -> fields.country?.let { form.choices.regions(it.id) }.orEmpty()
            RegistrationFieldType.CITY -> fields.region?.let { form.choices.cities(it.id) }.orEmpty()
            RegistrationFieldType.CURRENCY -> fields.country?.let { form.choices.currencies(it.id) }.orEmpty()
            RegistrationFieldType.DOCUMENT_TYPE -> fields.country?.let { form.choices.documents(it.id) }.orEmpty()
            else -> emptyList()
        }
    }

    /** Registers when every required field is filled; otherwise the empty ones are marked and nothing is sent. */
    fun register() {
        if (_state.value == State.Loading) return
        _state.value = State.Loading
        viewModelScope.launch {
            _state.value = try {
                if (!withContext(dispatchers.io) { form.checkRequired() }) {
                    State.Invalid
                } else {
                    withContext(dispatchers.io) { repository.register(typeId, form.state.value.fields) }
                    router.exit()
                    State.Registered
                }
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (failure: Exception) {
                State.Error(failure.message ?: failure.javaClass.simpleName)
            }
        }
    }

    /** What the page shows besides its fields. */
    sealed interface State {
        data object Idle : State
        data object Loading : State
        data object Invalid : State
        data object Registered : State
        data class Error(val message: String) : State
    }
}
