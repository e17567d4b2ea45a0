package lastactions

/**
 * A dependency that the brand games graph's factory takes; the games a brand screen opens join
 * the viewed games through the casino's game opening, so it holds nothing.
 */
class AddAggregatorLastActionUseCase
