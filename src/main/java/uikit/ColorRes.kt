package uikit

import org.example.client.R

/** The UI kit's colour resources (`res/values/colors_sports.xml` and the app's others). */
typealias ColorRes = R.color
