package uikit

import org.example.client.R

/** The UI kit's dimension resources (`res/values/dimens.xml`). */
typealias DimenRes = R.dimen
