package historyusecase

/** Forgets what the bet history keeps for a history type (its `DraveNorTypeModel` ordinal). */
interface HistoryTypeClearer {
    fun clearHistoryType(historyTypeId: Int)
}
