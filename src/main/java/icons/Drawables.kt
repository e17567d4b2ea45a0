package icons

import org.example.client.R

/** The ids of the app's drawables (`src/main/res/drawable`) that Compose components draw. */
typealias Drawables = R.drawable
