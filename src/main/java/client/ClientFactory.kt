package client

/** Makes the app's [Client]; the graph hands it on lazily. */
class ClientFactory
