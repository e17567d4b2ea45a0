package crypt

/**
 * The app's encryption, handed to the application graph.
 */
interface CryptComponent
