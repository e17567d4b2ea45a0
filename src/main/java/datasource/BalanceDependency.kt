package datasource

/** The device's data, as feature graphs take it (as deviceDataSource); the game screens call none of its members yet. */
class BalanceDependency
