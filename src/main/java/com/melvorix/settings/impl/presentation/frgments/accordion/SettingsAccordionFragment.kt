package com.melvorix.settings.impl.presentation.frgments.accordion

import androidx.fragment.app.Fragment
import router.Router

/** The settings in the accordion style; the settings component gives it the app's router. No screen of this build shows it. */
class SettingsAccordionFragment : Fragment() {
    lateinit var router: Router
}
