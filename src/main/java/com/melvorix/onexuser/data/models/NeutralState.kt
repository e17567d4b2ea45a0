package com.melvorix.onexuser.data.models

/** Which neutral (not yet confirmed) step a security confirmation comes from. */
enum class NeutralState { NONE, LOGOUT, REMOVE_AUTHENTICATOR }
