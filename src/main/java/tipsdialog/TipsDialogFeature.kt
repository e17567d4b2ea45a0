package tipsdialog

import tipsscreens.TipsScreenFactory

/** The feature of the onboarding tips dialog, handed on to the settings graphs. */
class TipsDialogFeature {
    /** Opens a section's tips dialog over its screen when they are due. */
    val tipsScreenFactory by lazy { TipsScreenFactory() }
}
