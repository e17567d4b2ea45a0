package authhistory

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melvorix.auth_history.impl.presentation.fragments.AuthHistoryFragment

/** The authorization history screen, for the app's router. */
class AuthHistoryScreenFactory {
    fun authHistoryScreen(): Screen = FragmentScreen { AuthHistoryFragment() }
}
