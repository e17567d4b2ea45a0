package components

/**
 * A feature's graph that the app hands out by its type through ComponentsHolder.
 */
interface ComponentBase
