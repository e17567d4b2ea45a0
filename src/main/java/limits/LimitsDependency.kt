package limits

import dependency.Dependency

/** What the limits feature takes from the app: the [dependency] it was made from. */
class LimitsDependency(val dependency: Dependency)
