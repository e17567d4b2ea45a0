/*
 * Builds the root graph: set a module, then call build, which reads the application graph from
 * that module.
 */
package root

/**
 * Builds the root graph from an installed RootComponentModule.
 */
class RootComponentFactory private constructor() {
    private var module: RootComponentModule? = null

    fun module(module: RootComponentModule): RootComponentFactory = apply { this.module = module }

    /**
     * Throws IllegalStateException if module was never set. A module whose install was never
     * called fails on appComponent.
     */
    fun build(): RootComponent =
        RootComponent(checkNotNull(module) { "RootComponentModule must be set" }.appComponent)

    companion object {
        @JvmStatic
        fun builder(): RootComponentFactory = RootComponentFactory()
    }
}
