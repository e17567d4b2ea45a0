package org.melvorix.uikit.components.toolbar.base

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import navbar.NavigationBarButton
import org.melvorix.uikit.components.toolbar.base.components.NavigationBarButtonType
import presentation.search.SearchQueryListener

/**
 * The UI kit's navigation bar: a back button, a title, a row of buttons and a search field whose
 * text is handed to the query listener as it changes.
 */
class DSNavigationBarBasic @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val header = LinearLayout(context)
    private val back = ImageButton(context)
    private val title = TextView(context)
    private val buttons = LinearLayout(context)
    // an AppCompat widget: it gets the AppCompat theme on top of the screen's
    private val searchField = SearchView(ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_DayNight))
    private var buttonsColors: ColorStateList? = null
    private var onQueryChange: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        back.contentDescription = "back"
        header.addView(back)
        header.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(buttons)
        addView(header)
        searchField.setIconifiedByDefault(false)
        searchField.isVisible = false
        addView(searchField)
        searchField.setOnQueryTextListener(SearchQueryListener({ onQueryChange?.invoke(it) }))
    }

    fun setTitle(text: CharSequence) {
        title.text = text
    }

    /** Puts [list] in the bar, each calling its click. */
    fun setNavigationBarButtons(list: List<NavigationBarButton>) {
        buttons.removeAllViews()
        list.forEach { button ->
            buttons.addView(ImageButton(context).apply {
                tag = button.id
                setImageResource(button.icon)
                isSelected = button.selected
                alpha = if (button.type == NavigationBarButtonType.ACTIVE) 1f else 0.5f
                imageTintList = buttonsColors
                setOnClickListener { button.onClick() }
            })
        }
    }

    /** Shows the back button when [visible], calling [onClick] on a click. */
    fun setNavigationOnClickListener(visible: Boolean, onClick: () -> Unit) {
        back.isVisible = visible
        back.setOnClickListener { onClick() }
    }

    fun setNavigationBarButtonsColorStateList(colors: ColorStateList) {
        buttonsColors = colors
        for (i in 0 until buttons.childCount) (buttons.getChildAt(i) as ImageButton).imageTintList = colors
    }

    fun setSearchHint(hint: CharSequence) {
        searchField.queryHint = hint
    }

    /** Shows or hides the search field; [DSSearchFieldState.SHOW_WITH_KEYBOARD] also focuses it and raises the keyboard. */
    fun setSearchFieldState(state: DSSearchFieldState) {
        searchField.isVisible = state != DSSearchFieldState.HIDE
        if (state == DSSearchFieldState.SHOW_WITH_KEYBOARD) requestSearchFocus()
    }

    fun setOnQueryChangeListener(listener: (String) -> Unit) {
        onQueryChange = listener
    }

    /** Puts the search field's text to [query], which reaches the query listener. */
    fun setSearchQuery(query: String) {
        searchField.setQuery(query, false)
    }

    fun requestSearchFocus() {
        if (!searchField.isVisible) return
        searchField.requestFocus()
        context.getSystemService(InputMethodManager::class.java)?.showSoftInput(searchField.findFocus() ?: searchField, InputMethodManager.SHOW_IMPLICIT)
    }
}
