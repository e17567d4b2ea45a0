package cyberresources

import org.example.client.R

/** The cyber screens' drawable resources (their backgrounds, `res/values/cyber_backgrounds.xml`). */
typealias DrawableRes = R.drawable
