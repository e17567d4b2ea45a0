package org.melvorix.messages.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import models.Message
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.launchSafe
import repositories.MessagesRepository

/** The user's private messages and their unread count; reading an unread one or deleting one reads both again. */
class PrivateMessagesViewModel(
    private val repository: MessagesRepository,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    private val messages = MutableStateFlow<List<Message>>(emptyList())

    fun observeMessages(): StateFlow<List<Message>> = messages.asStateFlow()

    /** The unread count the repository keeps from its last read of the back end. */
    fun observeUnreadCount(): Flow<Int> = repository.getUnreadMessagesFlow()

    fun load() {
        viewModelScope.launchSafe(errorHandler::handleError) { refresh() }
    }

    /** Marks [message] read at the back end when it is unread. */
    fun onMessageClicked(message: Message) {
        if (message.read) return
        viewModelScope.launchSafe(errorHandler::handleError) {
            if (repository.readMessages(listOf(message.id))) refresh()
        }
    }

    /** Deletes [message] at the back end; the list and the unread count are read again. */
    fun onDeleteClicked(message: Message) {
        viewModelScope.launchSafe(errorHandler::handleError) {
            if (repository.deleteMessages(listOf(message.id))) refresh()
        }
    }

    private suspend fun refresh() {
        // the device's offset from UTC, in hours
        val timeZone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000.0
        messages.value = repository.getMessages(timeZone)
        repository.getUnreadMessagesCount(timeZone)
    }
}
