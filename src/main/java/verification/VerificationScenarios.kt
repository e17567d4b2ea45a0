package verification

/** Whether deposits are blocked until the user is verified. */
class IsPayInBlockScenario

/** Whether withdrawals are blocked until the user is verified. */
class IsPayOutBlockScenario

/** Whether the user's verification is complete. */
class IsVerificationCompleteScenario
