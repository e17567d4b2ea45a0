package injector

/**
 * Marks a class that sets the injected fields of a [T] through its static `inject…` methods (the
 * hand-kept copies of generated members injectors); the component calls those methods.
 */
interface MembersInjector<T>
