package org.melvorix.statistic.stage.api.domain

/** The stage of a championship whose table a stage-table screen shows, by its id on the back end. */
data class TypeStageId(val id: Long)
