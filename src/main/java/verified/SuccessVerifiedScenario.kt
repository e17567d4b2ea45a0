package verified

/** Runs after the user's verification succeeded. */
class SuccessVerifiedScenario
