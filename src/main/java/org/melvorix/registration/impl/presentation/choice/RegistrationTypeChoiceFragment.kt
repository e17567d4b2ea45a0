/*
 * newInstance stores the wanted registration type ids in the arguments, and onCreateView builds an
 * empty button column and an error text. onViewCreated fetches the types in the view's lifecycle
 * scope and filters them by those ids. It then either opens the single type's form directly or
 * adds one button per type. A failed fetch only writes its message to the error text. The fragment
 * must sit inside an AuthFragment, because that parent opens the forms.
 */
package org.melvorix.registration.impl.presentation.choice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.auth.impl.presentation.AuthFragment
import org.melvorix.client1.di.app.AppComponentImpl
import org.welvavan.app.ApplicationLoader

/**
 * The page on which a guest chooses how to register: the partner's registration types from the
 * back end (those its arguments name, all when they name none), one button each; the type chosen
 * opens its form in the authorisation screen. One type leaves nothing to choose: its form opens at once.
 */
class RegistrationTypeChoiceFragment : Fragment() {
    /**
     * Both are set in onCreateView and filled after the fetch in onViewCreated; each new view
     * replaces them.
     */
    lateinit var typesLayout: LinearLayout
    lateinit var errorText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        typesLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        errorText = TextView(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(typesLayout, errorText).forEach(::addView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val repository = ((requireContext().applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl)
            .userComponent.registrationComponent.registrationRepository
        // A missing array reads as an empty list, which keeps every type. Example: ids [2, 5]
        // against types 1, 2 and 3 keep only type 2, so type 2's form opens at once.
        val wanted = requireArguments().getIntArray(ARG_TYPE_IDS)?.toList().orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            val types = try {
                repository.types().filter { wanted.isEmpty() || it.id in wanted }
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (failure: Exception) {
                // Uses the exception's class name when it has no message.
                errorText.text = getString(R.string.registration_failed, failure.message ?: failure.javaClass.simpleName)
                return@launch
            }
            // Throws unless the fragment is a child of an AuthFragment.
            val host = requireParentFragment() as AuthFragment
            // With no types, singleOrNull gives null and the loop adds nothing, so the page stays
            // empty with no error.
            types.singleOrNull()?.let { host.openRegistrationForm(it.id); return@launch }
            types.forEach { type ->
                typesLayout.addView(Button(requireContext()).apply {
                    text = type.name
                    // Each button captures its own type id.
                    setOnClickListener { host.openRegistrationForm(type.id) }
                })
            }
        }
    }

    companion object {
        private const val ARG_TYPE_IDS = "registration_type_ids"

        fun newInstance(registrationTypeIds: List<Int>): RegistrationTypeChoiceFragment =
            RegistrationTypeChoiceFragment().apply { arguments = Bundle().apply { putIntArray(ARG_TYPE_IDS, registrationTypeIds.toIntArray()) } }
    }
}
