package com.melvorix.settings.impl.presentation.frgments.widgets

import androidx.fragment.app.Fragment
import router.Router

/** The settings in the widgets style; the settings component gives it the app's router. No screen of this build shows it. */
class SettingsWidgetsFragment : Fragment() {
    lateinit var router: Router
}
