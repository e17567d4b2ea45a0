package strings

import org.example.client.R

/**
 * The ids of the app's texts (its string resources, `src/main/res/values/strings.xml`): the
 * messages, labels and titles that screens and mappers read through the ResourceManager or
 * `stringResource`.
 */
typealias ErrorMessageKey = R.string
