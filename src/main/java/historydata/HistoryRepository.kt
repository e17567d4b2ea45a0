package historydata

/** The fatman log's history, handed to the edit-event screen by the fatman feature; it reads none of it yet. */
interface HistoryRepository
