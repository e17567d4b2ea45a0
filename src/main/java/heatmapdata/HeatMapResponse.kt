package heatmapdata

/** A team's heat map in a game: a cell of the pitch's grid a zone, with the team's actions in it. */
data class HeatMapResponse(val columns: Int?, val rows: Int?, val zones: List<HeatMapZoneResponse>?)

data class HeatMapZoneResponse(val x: Int?, val y: Int?, val count: Int?)
