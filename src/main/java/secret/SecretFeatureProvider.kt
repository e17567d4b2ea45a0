package secret

/**
 * The app's secrets, handed to the application graph.
 */
interface SecretFeatureProvider
