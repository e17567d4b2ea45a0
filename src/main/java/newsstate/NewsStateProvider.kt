package newsstate

/** The state a news category screen is opened with: the banner category [categoryId] and its [title] (empty when unknown). */
class NewsStateProvider(val categoryId: Int, val title: String)
