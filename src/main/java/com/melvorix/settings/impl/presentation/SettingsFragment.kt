package com.melvorix.settings.impl.presentation

import androidx.fragment.app.Fragment
import router.Router

/** The settings in the plain list style; the settings component gives it the app's router. No screen of this build shows it. */
class SettingsFragment : Fragment() {
    lateinit var router: Router
}
