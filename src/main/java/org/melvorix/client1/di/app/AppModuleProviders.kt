package org.melvorix.client1.di.app

import android.content.Context
import org.melvorix.onexdatabase.OnexDatabase

/** Makes the app-wide objects that the factories of this package hand on. */
object AppModuleProviders {
    /** The app's database. */
    fun provideOnexDatabase(context: Context): OnexDatabase = OnexDatabase.create(context)
}
