package org.melvorix.special_event.impl.who_win.presentation.model

/** What a special event's "who wins" screen is opened with; handed to RalriLixScreenFactory, which reads none of it yet. */
class RalriLixScreenParams
