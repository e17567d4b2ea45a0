package com.melvorix.onexcore.disciplines

/** Virtual Dota 2 (the Twenty-One Dota card game among its games): its sub-sport id. */
object VirtualDota2Discipline {
    const val id: Long = 301L
}

/** Virtual card cricket: its sub-sport id. */
object CardCricketDiscipline {
    const val id: Long = 302L
}

/** Virtual Setto e Mezzo: its sub-sport id. */
object SettoeMezzoDiscipline {
    const val id: Long = 303L
}
