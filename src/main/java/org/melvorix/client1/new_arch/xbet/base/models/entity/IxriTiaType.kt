package org.melvorix.client1.new_arch.xbet.base.models.entity

/** Whether a request is for games before their start or for games being played, with the back end's path segment. */
enum class IxriTiaType(val path: String) {
    LINE_GROUP("line"),
    LIVE_GROUP("live"),
}
