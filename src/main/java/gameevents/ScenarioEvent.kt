package gameevents

/** What changed a game's common state: a result of its feed, or a failed launch being retried. */
enum class ScenarioEvent { GameEvent, ResultEvent }
