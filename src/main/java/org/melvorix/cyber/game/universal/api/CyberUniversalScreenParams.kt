/*
 * Carries the arguments of the universal cyber game screen across Android Parcel boundaries, such
 * as intents or saved state. writeToParcel flattens the ten fields in a fixed order, and
 * ParamsCreator reads them back in exactly that order, so the two lists must always change
 * together. equals, hashCode and toString are written by hand over the same ten fields, which
 * gives the class value semantics like a data class.
 */
package org.melvorix.cyber.game.universal.api

import android.os.Parcel
import android.os.Parcelable
import org.melvorix.ui_common.renbeno.game_screen.models.GameScreenInitialAction

class CyberUniversalScreenParams(
    val gameId: Long,
    val live: Boolean,
    val subGameId: Long,
    val sportId: Long,
    val subSportId: Long,
    val gameScreenInitialAction: GameScreenInitialAction,
    val synthetics: Boolean,
    val forceVideoPlayback: Boolean,
    val champName: String,
    val champId: Long,
) : Parcelable {
    /**
     * Nothing such as a file descriptor is written, so the content flags are zero.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(gameId)
        // Booleans travel as ints: compareTo(false) gives 1 for true and 0 for false, and
        // createFromParcel turns any non-zero int back into true.
        dest.writeInt(live.compareTo(false))
        dest.writeLong(subGameId)
        dest.writeLong(sportId)
        dest.writeLong(subSportId)
        // The enum is written by its name, and valueOf on the reading side throws if that name
        // matches no constant, so both sides must see the same constant names.
        dest.writeString(gameScreenInitialAction.name)
        dest.writeInt(synthetics.compareTo(false))
        dest.writeInt(forceVideoPlayback.compareTo(false))
        dest.writeString(champName)
        dest.writeLong(champId)
    }

    class ParamsCreator : Parcelable.Creator<CyberUniversalScreenParams> {
        /**
         * Reads in exactly the write order, because a Parcel has no field names and any mismatch
         * shifts every later value. The !! on the two strings throws if a null is read, which
         * writeToParcel does not produce, since both written values are non-null.
         */
        override fun createFromParcel(parcel: Parcel) = CyberUniversalScreenParams(
            gameId = parcel.readLong(),
            live = parcel.readInt() != 0,
            subGameId = parcel.readLong(),
            sportId = parcel.readLong(),
            subSportId = parcel.readLong(),
            gameScreenInitialAction = GameScreenInitialAction.valueOf(parcel.readString()!!),
            synthetics = parcel.readInt() != 0,
            forceVideoPlayback = parcel.readInt() != 0,
            champName = parcel.readString()!!,
            champId = parcel.readLong()
        )

        /**
         * Returns an array of nulls of the requested size, which the framework then fills.
         */
        override fun newArray(size: Int) = arrayOfNulls<CyberUniversalScreenParams>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CyberUniversalScreenParams> = ParamsCreator()
    }

    /**
     * Compares all ten fields, the same set hashCode folds, so equal objects always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CyberUniversalScreenParams) return false

        if (gameId != other.gameId) return false
        if (live != other.live) return false
        if (subGameId != other.subGameId) return false
        if (sportId != other.sportId) return false
        if (subSportId != other.subSportId) return false
        if (gameScreenInitialAction != other.gameScreenInitialAction) return false
        if (synthetics != other.synthetics) return false
        if (forceVideoPlayback != other.forceVideoPlayback) return false
        if (champName != other.champName) return false
        if (champId != other.champId) return false

        return true
    }

    /**
     * Folds each field into the result by multiplying by 31 before adding, so the same values in
     * different fields give different hashes.
     */
    override fun hashCode(): Int {
        var result = gameId.hashCode()
        result = 31 * result + live.hashCode()
        result = 31 * result + subGameId.hashCode()
        result = 31 * result + sportId.hashCode()
        result = 31 * result + subSportId.hashCode()
        result = 31 * result + gameScreenInitialAction.hashCode()
        result = 31 * result + synthetics.hashCode()
        result = 31 * result + forceVideoPlayback.hashCode()
        result = 31 * result + champName.hashCode()
        result = 31 * result + champId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CyberUniversalScreenParams(" +
                "gameId=$gameId, " +
                "live=$live, " +
                "subGameId=$subGameId, " +
                "sportId=$sportId, " +
                "subSportId=$subSportId, " +
                "gameScreenInitialAction=$gameScreenInitialAction, " +
                "synthetics=$synthetics, " +
                "forceVideoPlayback=$forceVideoPlayback, " +
                "champName=$champName, " +
                "champId=$champId" +
                ")"
    }
}
