package org.melvorix.domain.betting.api.models.result

/** Which results a results screen shows: the sports' or the cyber sports'. */
enum class ResultsScreenType { SPORTS, CYBER }
