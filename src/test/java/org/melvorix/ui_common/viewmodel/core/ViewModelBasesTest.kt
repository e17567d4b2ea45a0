package org.melvorix.ui_common.viewmodel.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.galtalin.core.viewmodel.udf.UdfBaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recycler.DiffableItem

/**
 * The base view models and list items that the screens build on. A plain Application stands in
 * for the app's, since nothing here needs the app's graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewModelBasesTest {

    private class Delegate : ViewModelDelegate() {
        var cleared = false
        override fun onCleared() {
            cleared = true
            super.onCleared()
        }
    }

    private class Screen(handle: SavedStateHandle, delegate: Delegate) : BaseDelegateViewModel(handle, listOf(delegate))

    private class Counter : UdfBaseViewModel<Int, String, String, Int>(
        initialState = { 1 },
        toUiState = { "count $it" },
    ) {
        override fun handleAction(action: Int) {
            updateState { this + action }
            if (currentState() > 2) emitEvent("over two")
        }
    }

    private data class Row(override val key: String, val text: String) : DiffableItem

    @Test
    fun factoryCreatesTheViewModelOfTheRequestedClass() {
        val delegate = Delegate()
        val handle = SavedStateHandle()
        val store = ViewModelStore()
        val providers: Map<Class<out ViewModel>, Provider<out ViewModel>> =
            mapOf(Screen::class.java to Provider { Screen(handle, delegate) })
        val screen = ViewModelProvider(store, ViewModelFactory(providers))[Screen::class.java]

        assertSame(screen, delegate.viewModel())
        assertSame(handle, delegate.savedStateHandle())
        store.clear()
        assertTrue(delegate.cleared)
    }

    @Test(expected = IllegalArgumentException::class)
    fun factoryRefusesAClassItHasNoProviderFor() {
        ViewModelFactory(emptyMap()).create(Screen::class.java)
    }

    @Test
    fun udfViewModelMapsStateAndSendsEvents() = runBlocking {
        val counter = Counter()
        assertEquals("count 1", counter.uiState.first())
        counter.handleAction(2)
        assertEquals("count 3", counter.uiState.first())
        assertEquals("over two", withTimeout(1_000) { counter.events.first() })
    }

    @Test
    fun diffableItemsCompareByKeyThenContents() {
        val old = Row("a", "one")
        val new = Row("a", "two")
        assertTrue(old.areItemsTheSame(old, new))
        assertFalse(old.areContentsTheSame(old, new))
        assertFalse(old.areItemsTheSame(old, Row("b", "one")))
    }
}
