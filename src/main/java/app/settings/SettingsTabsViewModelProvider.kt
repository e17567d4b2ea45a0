/*
 * Binds the generic ViewModelProvider to SettingsTabsViewModel and adds no members.
 */
package app.settings

import com.melvorix.settings.impl.presentation.frgments.tabs.SettingsTabsViewModel
import org.melvorix.ui_common.viewmodel.core.ViewModelProvider

interface SettingsTabsViewModelProvider : ViewModelProvider<SettingsTabsViewModel>
