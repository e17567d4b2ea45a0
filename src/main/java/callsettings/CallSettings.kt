package callsettings

/** The user's settings for a voice call: the speaker on, the microphone muted. */
data class CallSettings(val speakerOn: Boolean, val muted: Boolean)
