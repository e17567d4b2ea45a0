package org.melvorix.consultantchat.domain.usecases

/** The app's consultant chat interactor, handed to MainViewModel, which calls none of its members yet. */
class ConsultantChatInteractor
