package strings

import org.example.client.R

/** The string resources that the cyber game screens' view models name. */
object Strings {
    const val data_retrieval_error = R.string.data_retrieval_error
    const val try_again_text = R.string.try_again_text
    const val game_in_live_not_found = R.string.game_in_live_not_found
    const val go_to_game_list = R.string.go_to_game_list
}
