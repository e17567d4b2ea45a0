/*
 * Gives casino screens string resource ids under short names. Each field holds only the R.string
 * id, so the text is looked up later from resources when shown.
 */
package tb

import org.example.client.R

/** The casino screens' texts (string ids). */
object StringRes {
    val search: Int = R.string.search
    val input_search_game: Int = R.string.input_search_game
    val input_search_game_casino: Int = R.string.input_search_game_casino
    val available_games_title: Int = R.string.available_games_title
    val casino_category_folder_and_section_description: Int = R.string.casino_category_folder_and_section_description
    val get_balance_list_error: Int = R.string.get_balance_list_error
    val access_denied_with_bonus_currency_message: Int = R.string.access_denied_with_bonus_currency_message
    /**
     * Like every field here, this holds an id, not formatted text.
     */
    val update_again_after: Int = R.string.update_again_after
}
