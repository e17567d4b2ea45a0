package client

import dagger.Lazy

/** The app's client, over a [factory] that is only made when first read. */
class Client(val factory: Lazy<ClientFactory>)
