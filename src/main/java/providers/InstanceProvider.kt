package providers

/** Hands out an instance of [T] each time it is asked; a graph's providers are of this type. */
fun interface InstanceProvider<T> : javax.inject.Provider<T>
