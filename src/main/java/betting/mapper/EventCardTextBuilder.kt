/*
 * Builds a ChampInfoBlock holding a single caption. The caption is the champ name, optionally
 * followed by extra info and the tournament stage, each joined with ". ", and a short first word
 * is bound to the next word by a no-break space.
 */
package betting.mapper

import champinfo.ChampInfoBlock
import champinfo.ChampInfoItem

// Keeps a leading word of up to two characters on the same line as the next word
fun bindNonBreakingSpace(text: String): String {
    val nonBreakingChar = ' ' to '\u00A0'
    val spaceIndex = text.indexOf(nonBreakingChar.first)

    if (spaceIndex != -1 && text.trim().split(" ").first().length <= 2) {
        return StringBuilder(text).replace(spaceIndex, spaceIndex + 1, nonBreakingChar.second.toString()).toString()
    }
    return text
}

fun appendInfoSegment(stringBuilder: StringBuilder, info: String) {
    if (info.isBlank()) return
    stringBuilder.append(
        ". $info"
    )
}

fun StringBuilder.toChampInfoItem(): ChampInfoItem {
    val text = bindNonBreakingSpace(this.toString())
    return ChampInfoItem(text, -1, -1f, -1, -1, -1)
}

internal fun buildChampInfo(
    eventId: Int,
    sportId: Long,
    specialEventList: List<Int>,
    champName: String,
    anyInfo: String,
    addAnyInfo: Boolean,
    tournamentStage: String
): ChampInfoBlock {
    val champInfoList = mutableListOf<ChampInfoItem>()
    val builder = StringBuilder(champName)

    if (addAnyInfo) {
        appendInfoSegment(builder, anyInfo)
    }
    // The stage text is added after anyInfo. For example, "Cup", "Day 2" and "Final" with sport 4
    // give "Cup. Day 2. Final", and blank parts are skipped.
    if (eventId in specialEventList || sportId == 10L || sportId == 4L) {
        appendInfoSegment(builder, tournamentStage)
    }
    champInfoList.add(builder.toChampInfoItem())

    return ChampInfoBlock(champInfoList)
}
