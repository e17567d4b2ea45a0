package org.melvorix.authenticator.api.navigation

/** The authenticator's page to open. */
enum class AuthenticatorNavigationEnum { MENU, SETTINGS }
