package cache

import repository.RepositoryInterface

/** The app-wide cache kept over [repository]. */
class AppCache(val repository: RepositoryInterface)
