package dependency

/** A dependency that a feature hands to the limits feature. */
interface Dependency
