package pushtoken

/** Sends a new push token to the back end. */
class ProcessNewPushTokenScenario
