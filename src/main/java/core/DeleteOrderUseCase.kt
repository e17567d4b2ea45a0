package core

/**
 * A screen's view-model component under this placeholder name: it makes the screen's view model
 * [VM] over the router [R] that the screen navigates with (the games' bonuses screen's
 * BonusesViewModelComponent is one).
 */
fun interface DeleteOrderUseCase<VM, R> {
    fun create(router: R): VM
}
