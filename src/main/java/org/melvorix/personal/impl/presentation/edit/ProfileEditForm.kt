package org.melvorix.personal.impl.presentation.edit

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import locations.Location
import org.example.client.R

/** One field of a profile-edit form: its [key], [title], the value typed (or the id chosen), and for a choice the places offered. */
data class ProfileEditField(val key: String, @StringRes val title: Int, val value: String, val choices: List<Location>? = null)

/** A profile-edit screen's states. */
sealed interface ProfileEditState {
    data object Loading : ProfileEditState

    /**
     * The form; [messageRes] (or the back end's [message]) tells why the last save was refused;
     * [phoneBound] whether a phone is bound to the account, where the screen shows it.
     */
    data class Form(
        val fields: List<ProfileEditField>,
        @StringRes val messageRes: Int = 0,
        val message: String = "",
        val saving: Boolean = false,
        val phoneBound: Boolean? = null,
    ) : ProfileEditState

    /** The profile could not be loaded. */
    data class Error(val message: String) : ProfileEditState
}

/** The form's fields with the typed [values] put in. */
fun List<ProfileEditField>.withValues(values: Map<String, String>) = map { field -> values[field.key]?.let { field.copy(value = it) } ?: field }

/** A profile-edit screen: renders its view model's form (a text box per field, a list per choice) and hands back what was typed. */
abstract class ProfileEditFragment : Fragment(R.layout.fragment_profile_edit) {
    private var shown: List<ProfileEditField>? = null

    abstract fun state(): StateFlow<ProfileEditState>

    /** The user saves the form with [values]. */
    abstract fun onSave(values: Map<String, String>)

    /** The user chose another place in a list; [values] is the whole form. */
    open fun onChoice(values: Map<String, String>) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fields = view.requireViewById<LinearLayout>(R.id.profile_edit_fields)
        val message = view.requireViewById<TextView>(R.id.profile_edit_message)
        val phone = view.requireViewById<TextView>(R.id.profile_edit_phone)
        val save = view.requireViewById<Button>(R.id.profile_edit_save)
        shown = null
        save.setOnClickListener { onSave(values(fields)) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state().collect { state ->
                    save.isEnabled = state is ProfileEditState.Form && !state.saving
                    message.text = when (state) {
                        is ProfileEditState.Form -> if (state.messageRes != 0) getString(state.messageRes) else state.message
                        is ProfileEditState.Error -> state.message
                        ProfileEditState.Loading -> ""
                    }
                    val bound = (state as? ProfileEditState.Form)?.phoneBound
                    phone.visibility = if (bound == null) View.GONE else View.VISIBLE
                    if (bound != null) phone.setText(if (bound) R.string.profile_edit_phone_bound else R.string.profile_edit_phone_not_bound)
                    if (state is ProfileEditState.Form && state.fields != shown) render(fields, state.fields)
                }
            }
        }
    }

    private fun render(container: LinearLayout, fields: List<ProfileEditField>) {
        shown = fields
        container.removeAllViews()
        fields.forEach { field ->
            container.addView(TextView(container.context).apply { setText(field.title) })
            val choices = field.choices
            if (choices == null) {
                container.addView(EditText(container.context).apply { tag = field.key; setText(field.value) })
            } else {
                container.addView(Spinner(container.context).apply {
                    tag = field.key
                    adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, choices.map { it.title })
                    setSelection(choices.indexOfFirst { it.id.toString() == field.value }.coerceAtLeast(0), false)
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            if (choices[position].id.toString() != field.value) onChoice(values(container))
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                    }
                })
            }
        }
    }

    private fun values(container: LinearLayout): Map<String, String> {
        val fields = shown ?: return emptyMap()
        return fields.associate { field ->
            val view = container.findViewWithTag<View>(field.key)
            field.key to when (view) {
                is EditText -> view.text.toString()
                is Spinner -> field.choices?.getOrNull(view.selectedItemPosition)?.id?.toString() ?: field.value
                else -> field.value
            }
        }
    }
}
