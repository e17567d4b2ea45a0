/*
 * Data holder that pairs a team image string with a hero model as a diffable list item.
 */
package app.dota.totalvalue

import hero.HeroUiModel
import recycler.DiffableItem

data class DotaTotalValueTeamUiModel(
    val teamImage: String,
    val hero: HeroUiModel,
) : DiffableItem
