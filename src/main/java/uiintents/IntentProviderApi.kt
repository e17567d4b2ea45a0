package uiintents

import android.content.Intent

/** Builds the intent that brings the app's launcher activity to the front. */
interface IntentProviderApi {
    fun provideIntent(): Intent
}
