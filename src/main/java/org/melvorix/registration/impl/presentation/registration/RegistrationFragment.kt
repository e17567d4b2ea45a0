/*
 * Builds the registration form in code and keeps it in step with the view model. The view model
 * comes lazily through a factory that asks the registration component for one bound to the saved
 * state and to the type id argument. onViewCreated combines three flows: the view model's field
 * list, the form's state and the page state. The first non-empty field list creates the editors.
 * Every emission rewrites the labels, choice texts, error texts, the button and the page error.
 * Text editors send each change to the form's handlers. Choice buttons load their list through the
 * view model and send the picked item to the form's choice handler.
 */
package org.melvorix.registration.impl.presentation.registration

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import org.welvavan.app.ApplicationLoader
import registration.field.mapper.errorText
import registration.field.mapper.labelText
import registration.fields.FieldParams
import registration.models.PromoCodeInfo
import resources.ResourceManager

/**
 * The registration form's page: the fields the back end lists, typed or chosen from its lists
 * through the form's field handlers, each labelled and marked as the form says, and the button
 * that registers. Its view model comes from the app's registration component.
 */
class RegistrationFragment : Fragment() {
    /**
     * These maps hold the views for each field type and are filled by addField. A type with no
     * editor has no entries, so the lookups with ?. skip it.
     */
    val inputs = mutableMapOf<RegistrationFieldType, EditText>()
    val choiceButtons = mutableMapOf<RegistrationFieldType, Button>()
    val labels = mutableMapOf<RegistrationFieldType, TextView>()
    val fieldErrors = mutableMapOf<RegistrationFieldType, TextView>()
    lateinit var registerButton: Button
    lateinit var errorText: TextView
    private lateinit var fieldsLayout: LinearLayout
    /**
     * Kept so that onDestroyView can dismiss a dialog that is still open.
     */
    private var choiceDialog: AlertDialog? = null

    /**
     * Lazy, and first read in onViewCreated. ViewModelProvider returns the view model already kept
     * for this fragment, so the factory runs only when none exists yet.
     */
    val viewModel: RegistrationViewModel by lazy {
        val component = ((requireContext().applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl)
            .userComponent.registrationComponent
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always returns the component's
            // RegistrationViewModel, which is why the cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                component.viewModel(extras.createSavedStateHandle(), requireArguments().getInt(ARG_TYPE_ID)) as T
        })[RegistrationViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Stays empty until the field list arrives. onViewCreated uses its child count to tell
        // whether the editors exist yet.
        fieldsLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        registerButton = Button(context).apply { setText(R.string.registration_register) }
        errorText = TextView(context)
        return ScrollView(context).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                listOf(fieldsLayout, registerButton, errorText).forEach(::addView)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model ignores a click while it is already loading.
        registerButton.setOnClickListener { viewModel.register() }
        val resourceManager = ResourceManager(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits once every flow has a value, which StateFlows have at once, and again
            // on any change. The view model's field list starts empty.
            combine(viewModel.fields, viewModel.form.state, viewModel.state) { fields, form, state -> Triple(fields, form, state) }
                .collect { (fields, form, state) ->
                    if (fieldsLayout.childCount == 0) fields.forEach { (type, _) -> addField(type) }
                    // Choice fields take their label, button text, enabled state and error from
                    // the form's UI models. Every other field is handled as a text field in the
                    // else branch.
                    val choices = viewModel.form.uiModels().associateBy { it.type }
                    fields.forEach { (type, required) ->
                        val choice = choices[type]
                        if (choice != null) {
                            labels[type]?.text = choice.fieldLabel.value
                            choiceButtons[type]?.apply {
                                // An empty choice shows the "choose" prompt.
                                text = choice.fieldText.value.ifEmpty { getString(R.string.registration_choose) }
                                isEnabled = choice.fieldEnable.value
                            }
                            fieldErrors[type]?.text = choice.errorText.value
                        } else {
                            // The label is built from the field's string and its required flag. A
                            // type without a text label gets null.
                            labels[type]?.text = TEXT_LABELS[type]?.let { labelText(required, getString(it)) }
                            fieldErrors[type]?.text = errorText(form.fieldConfigs[type], resourceManager)
                        }
                    }
                    // Also blocks repeated clicks while a registration is running.
                    registerButton.isEnabled = state !is RegistrationViewModel.State.Loading
                    // Invalid asks the user to fill the required fields, and Error shows its
                    // message. Idle, Loading and Registered show nothing.
                    errorText.text = when (state) {
                        RegistrationViewModel.State.Invalid -> getString(R.string.registration_fill_required)
                        is RegistrationViewModel.State.Error -> getString(R.string.registration_failed, state.message)
                        else -> ""
                    }
                }
        }
    }

    override fun onDestroyView() {
        // The dialog's item callback reaches the view model, so dismissing it here keeps the
        // dialog from outliving the view.
        choiceDialog?.dismiss()
        choiceDialog = null
        super.onDestroyView()
    }

    /** Adds the editor of the field of [type]: a text box, or a button that offers the field's list. */
    private fun addField(type: RegistrationFieldType) {
        val context = requireContext()
        val form = viewModel.form
        // Using in on TEXT_LABELS tests the map's keys. Types that are neither in TEXT_LABELS nor
        // in CHOICES return without adding any view.
        val editor: View = when (type) {
            in TEXT_LABELS -> EditText(context).apply {
                if (type == RegistrationFieldType.PASSWORD || type == RegistrationFieldType.REPEAT_PASSWORD) {
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // a recreated page shows what the form holds
                setText(with(form) { state.value.fields.valueOf(type) } as? String)
                // One handler per editor, made once and reused for every change.
                val typeText = form.textFields.createParamsHandler()
                // Every change goes to the form. The promo code goes through its own handler, and
                // every other field is sent as input of its type.
                doAfterTextChanged { text ->
                    if (type == RegistrationFieldType.PROMO_CODE) form.promoCode.promoCodeHandler(FieldParams.PromoCode(text.toString()))
                    else typeText(FieldParams.FieldInput(type, text.toString()))
                }
                inputs[type] = this
            }
            in CHOICES -> Button(context).apply {
                setOnClickListener { offerChoices(type) }
                choiceButtons[type] = this
            }
            // dates, bonuses, citizenship and social networks have no editor on this page
            else -> return
        }
        // The label, the editor and the error text are added in that order, and only for types
        // that got an editor.
        labels[type] = TextView(context).also(fieldsLayout::addView)
        fieldsLayout.addView(editor)
        fieldErrors[type] = TextView(context).also(fieldsLayout::addView)
    }

    /** Shows the list the field of [type] is chosen from; the value picked goes to the form. */
    private fun offerChoices(type: RegistrationFieldType) {
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching also catches cancellation, so cancellation is rethrown here rather than
            // shown as an error.
            val items = runCatching { viewModel.choicesOf(type) }.getOrElse { failure ->
                if (failure is CancellationException) throw failure
                errorText.text = getString(R.string.registration_failed, failure.message ?: failure.javaClass.simpleName)
                return@launch
            }
            // When there is nothing to pick, no dialog opens. REGION waits for a country, CITY for
            // a region, and CURRENCY and DOCUMENT_TYPE for a country; until then each gets an
            // empty list.
            if (items.isEmpty()) return@launch
            // The dialog title reuses the field's label. A tap passes the item at the tapped index
            // to the form's choice handler.
            choiceDialog = AlertDialog.Builder(requireContext())
                .setTitle(labels[type]?.text)
                .setItems(items.map(::nameOf).toTypedArray()) { _, index -> viewModel.form.choiceFields.actionHandler(FieldParams.Choice(items[index])) }
                .show()
        }
    }

    /**
     * There is no else branch, so each kind of item needs a case here for this to compile.
     */
    private fun nameOf(item: PromoCodeInfo): String = when (item) {
        is PromoCodeInfo.Citizenship -> item.name
        is PromoCodeInfo.City -> item.name
        is PromoCodeInfo.Country -> item.name
        is PromoCodeInfo.Currency -> "${item.name} (${item.code})"
        is PromoCodeInfo.DocumentType -> item.title
        is PromoCodeInfo.Phone -> item.name
        is PromoCodeInfo.Region -> item.name
    }

    companion object {
        /**
         * The view model factory reads the type id under this key.
         */
        private const val ARG_TYPE_ID = "registration_type_id"

        /** The text fields the page offers, with their labels. */
        private val TEXT_LABELS = mapOf(
            RegistrationFieldType.FIRST_NAME to R.string.registration_first_name,
            RegistrationFieldType.LAST_NAME to R.string.registration_last_name,
            RegistrationFieldType.MIDDLE_NAME to R.string.registration_middle_name,
            RegistrationFieldType.SECOND_LAST_NAME to R.string.registration_second_last_name,
            RegistrationFieldType.EMAIL to R.string.registration_email,
            RegistrationFieldType.PASSWORD to R.string.registration_password,
            RegistrationFieldType.REPEAT_PASSWORD to R.string.registration_repeat_password,
            RegistrationFieldType.PHONE to R.string.registration_phone,
            RegistrationFieldType.ADDRESS to R.string.registration_address,
            RegistrationFieldType.POST_CODE to R.string.registration_post_code,
            RegistrationFieldType.PASSPORT_NUMBER to R.string.registration_passport_number,
            RegistrationFieldType.INN to R.string.registration_inn,
            RegistrationFieldType.PROMO_CODE to R.string.registration_promo_code,
        )

        /** The fields chosen from the back end's lists. */
        private val CHOICES = setOf(
            RegistrationFieldType.COUNTRY, RegistrationFieldType.REGION, RegistrationFieldType.CITY,
            RegistrationFieldType.CURRENCY, RegistrationFieldType.DOCUMENT_TYPE,
        )

        /**
         * The type id given here sets the view model's registration type.
         */
        fun newInstance(registrationTypeId: Int): RegistrationFragment =
            RegistrationFragment().apply { arguments = Bundle().apply { putInt(ARG_TYPE_ID, registrationTypeId) } }
    }
}
