/*
 * Forwards SearchView text changes and submits to lambdas; a null query reaches onTextChanged as
 * an empty string, and both handlers return true to mark the event handled.
 */
package presentation.search

import androidx.appcompat.widget.SearchView

class SearchQueryListener(
    private val onTextChanged: (text: String) -> Unit,
    private val onSubmitClicked: () -> Unit = {},
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String?): Boolean {
        onTextChanged(newText ?: "")
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        onSubmitClicked()
        return true
    }
}
