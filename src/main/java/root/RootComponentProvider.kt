/*
 * Gives whoever holds this provider the root graph.
 */
package root

interface RootComponentProvider {
    val rootComponent: RootComponent
}
