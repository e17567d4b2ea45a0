package marker

/** Marks a screen fragment of the app (one that the app's screen analytics and navigation treat as a screen). */
interface FragmentMarker
