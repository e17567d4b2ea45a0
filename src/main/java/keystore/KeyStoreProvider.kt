package keystore

import java.security.KeyStore

/** The app's keys in the device's key store. */
class KeyStoreProvider(private val keyStore: KeyStore) {
    /** Deletes the key under [alias], when there is one. */
    fun deleteKey(alias: String) {
        if (keyStore.containsAlias(alias)) keyStore.deleteEntry(alias)
    }
}
