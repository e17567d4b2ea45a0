package inject

/** Hands out one dependency of a graph: javax.inject's provider under the graph's own name. */
fun interface DependencyProvider<T> : javax.inject.Provider<T>
