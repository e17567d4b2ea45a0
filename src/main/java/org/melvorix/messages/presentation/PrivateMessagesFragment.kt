package org.melvorix.messages.presentation

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.ui_common.utils.isFirstLoad
import org.welvavan.app.ApplicationLoader
import router.AppScreen

/** The user's private messages, newest first, under their unread count; a tap on an unread one reads it, a row's button deletes it. */
class PrivateMessagesFragment : Fragment(R.layout.fragment_private_messages) {

    internal val viewModel: PrivateMessagesViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = requireActivity().application as ApplicationLoader
                (app.applicationComponent as AppComponentImpl).userComponent.privateMessagesViewModel()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val unread = view.requireViewById<TextView>(R.id.private_messages_unread)
        val list = view.requireViewById<LinearLayout>(R.id.private_messages_list)
        if (viewModel.isFirstLoad() || savedInstanceState == null) viewModel.load()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeUnreadCount().collect { unread.text = getString(R.string.private_messages_unread, it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeMessages().collect { messages ->
                list.removeAllViews()
                messages.forEach { message ->
                    list.addView(LinearLayout(requireContext()).apply {
                        addView(TextView(requireContext()).apply {
                            text = getString(
                                if (message.read) R.string.private_messages_row else R.string.private_messages_row_unread,
                                message.title, message.text,
                            )
                            setOnClickListener { viewModel.onMessageClicked(message) }
                        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                        addView(Button(requireContext()).apply {
                            setText(R.string.private_messages_delete)
                            setOnClickListener { viewModel.onDeleteClicked(message) }
                        })
                    })
                }
            }
        }
    }
}

/** The private messages screen on the app's router; only a signed-in user has messages. */
class PrivateMessagesScreen : AppScreen() {
    override fun needAuth(): Boolean = true

    override fun createFragment(factory: FragmentFactory): Fragment = PrivateMessagesFragment()
}
