package org.melvorix.main_menu.impl.domain.usecases

import org.melvorix.main_menu.impl.data.MainMenuConfig
import org.melvorix.main_menu.impl.data.MainMenuRepository

/** The main menu's config (its entries by section). */
class GetMainMenuConfigUseCase(private val repository: MainMenuRepository) {
    suspend operator fun invoke(): MainMenuConfig = repository.getConfig()
}
