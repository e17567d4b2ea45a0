package org.melvorix.authenticator.api.domain.models

import java.io.Serializable

/** The operation that an authenticator code confirms; it travels in an intent's extras. */
sealed class OperationConfirmation : Serializable {

    /** No operation: the authenticator opens on its code list. */
    data object None : OperationConfirmation()

    /** A log-in from a new device. */
    data object Login : OperationConfirmation()

    /** A withdrawal of money. */
    data object Withdrawal : OperationConfirmation()
}
