package activebalance

/** Makes another of the user's balances the active one; the settings graph hands it on. */
class ChangeActiveBalanceScenario
