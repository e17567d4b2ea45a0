package tipsdomain

/** How many times a section's tips were shown; the dialog's graph hands it on, and nothing reads it yet. */
class TipsShownCountGetter
