/*
 * Holds the state of the language picker: the language list loaded once at construction, the
 * search query, and which dialog to show. languagesListFlow combines the list and the query so the
 * UI receives the filtered list, starting eagerly from the unfiltered list. Choosing a language
 * always saves its code first. An authorized user's choice is then sent in a coroutine, and the
 * confirm dialog is set when that coroutine finishes. Otherwise the dialog is set at once, and
 * resetDialogState returns the flow to Default once the UI has handled it.
 */
package org.melvorix.chooselang.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import f9.SendChangeLanguageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.melvorix.remoteconfig.domain.usecases.GetCurrentCodeIsoUseCase
import org.melvorix.remoteconfig.domain.usecases.SaveIsoCodeUseCase
import org.melvorix.ui_common.utils.launchCatching
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import coroutines.CoroutineDispatchers
import authorization.GetAuthorizationStateUseCase
import tt.GetLanguagesListUseCase
import yt.LanguageMapper
import zt.Language

class ChooseLanguageViewModel(
    private val saveIsoCodeToChangeIseCase: SaveIsoCodeUseCase,
    private val getCurrentCodeIsoUseCase: GetCurrentCodeIsoUseCase,
    private val getLanguagesListUseCase: GetLanguagesListUseCase,
    private val sendChangeLanguageOnChosenUseCase: SendChangeLanguageUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase
) : RxViewModel() {

    /**
     * Filled when the object is built, because constructor properties are assigned before this
     * initializer runs. No shown code updates it afterwards.
     */
    private val languagesState = MutableStateFlow(loadLanguages())

    private val queryState = MutableStateFlow("")

    private val dialogState = MutableStateFlow<DialogState>(DialogState.Default)

    // A blank query shows the whole list.
    val languagesListFlow: StateFlow<List<Language>> =
        combine(languagesState, queryState) { languages, query ->
            if (query.isBlank()) languages
            else languages.filter { isLanguageMatchingQuery(it, query) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, languagesState.value)

    /**
     * getCurrentCodeIsoUseCase is called again for each element, so every language is mapped
     * together with the current ISO code.
     */
    private fun loadLanguages(): List<Language> {
        return getLanguagesListUseCase.getLanguages().map { lang ->
            LanguageMapper.map(lang, getCurrentCodeIsoUseCase())
        }
    }

    /**
     * Handles language selection.
     *
     * Saves the selected language code, then sends it for an authorized user
     * or asks to confirm the choice otherwise.
     *
     * @param lang The selected language.
     */
    fun onLanguageSelected(lang: Language) {
        // Saving comes before the authorization check, so the code is stored on both paths.
        saveIsoCode(lang.code)
        if (getAuthorizationStateUseCase.isAuthorized()) {
            sendNewLanguage(lang)
        } else {
            // Without authorization nothing is sent; the user gets the confirm dialog straight
            // away.
            dialogState.value =
                DialogState.ShowConfirmChooseLanguageDialog(name = lang.name, id = lang.id)
        }
    }

    private fun saveIsoCode(code: String) {
        saveIsoCodeToChangeIseCase.save(code)
    }

    fun onQueryChanged(query: String) {
        queryState.value = query
    }

    fun getDialogStateFlow(): StateFlow<DialogState> = dialogState

    /**
     * Runs the send in viewModelScope on the injected dispatcher and prints any error. The
     * finallyBlock sets the confirm dialog after the send completes.
     */
    private fun sendNewLanguage(lang: Language) {
        launchCatching(
            scope = viewModelScope,
            handler = { it.printStackTrace() },
            finallyBlock = {
                dialogState.value =
                    DialogState.ShowConfirmChooseLanguageDialog(name = lang.name, id = lang.id)
            },
            dispatcher = coroutineDispatchers.dispatcher(),
        ) {
            sendChangeLanguageOnChosenUseCase.send(lang.code)
        }
    }

    /**
     * A StateFlow replays its latest value to new collectors, so without this reset a dialog that
     * was already handled would appear again.
     */
    fun resetDialogState() {
        dialogState.value = DialogState.Default
    }

    /**
     * Case-insensitive substring match on code, name or title. For example, the query "ENG"
     * matches a title "English" because "eng" appears in it.
     */
    private fun isLanguageMatchingQuery(lang: Language, query: String): Boolean {
        return lang.code.contains(query, ignoreCase = true) ||
            lang.name.contains(query, ignoreCase = true) ||
            lang.title.contains(query, ignoreCase = true)
    }

    /**
     * Default means no dialog. The confirm variant carries the chosen language's name and id.
     */
    sealed interface DialogState {
        data object Default : DialogState
        data class ShowConfirmChooseLanguageDialog(val name: String, val id: Int) : DialogState
    }
}
