package org.melvorix.betting.core.zip.model.zip.game

/** The kind of games a line request asks for, by the back end's code. */
enum class Type(val id: Int) {
    /** Games offered for an express (accumulator) bet. */
    EXPRESS(1),
}
