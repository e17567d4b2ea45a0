package tipsdialog

/** The feature of the onboarding tips dialog, handed on to the settings graphs. */
class TipsDialogFeature
