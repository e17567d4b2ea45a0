package drawables

import org.example.client.R

/** The colours of synthetic football statistic rows and headers (`res/values/colors_sports.xml`). */
typealias SyntheticFootballColors = R.color
