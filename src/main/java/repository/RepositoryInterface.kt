package repository

/** A repository that the app cache is kept over. */
interface RepositoryInterface
