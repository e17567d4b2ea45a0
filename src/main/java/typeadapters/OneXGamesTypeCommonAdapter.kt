/*
 * Maps OneXGamesTypeCommon to a one-field JSON object for Gson, keyed native with an enum name or
 * web with a numeric id, and back.
 */
package typeadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon

/** Writes a game type as {"native": name} or {"web": id}, and reads it back. */
class OneXGamesTypeCommonAdapter : TypeAdapter<OneXGamesTypeCommon>() {
    override fun write(out: JsonWriter, value: OneXGamesTypeCommon?) {
        // Each branch writes exactly one name, so read can take the object's first name as its
        // kind.
        when (value) {
            null -> out.nullValue()
            is OneXGamesTypeCommon.OneXGamesTypeNative -> out.beginObject().name(NATIVE).value(value.gameType.name).endObject()
            is OneXGamesTypeCommon.OneXGamesTypeWeb -> out.beginObject().name(WEB).value(value.gameTypeId).endObject()
        }
    }

    override fun read(reader: JsonReader): OneXGamesTypeCommon? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        reader.beginObject()
        // Any first name other than native is read as web with a long; valueOf throws on an
        // unknown type name.
        val type = when (reader.nextName()) {
            NATIVE -> OneXGamesTypeCommon.OneXGamesTypeNative(OneXGamesType.valueOf(reader.nextString()))
            else -> OneXGamesTypeCommon.OneXGamesTypeWeb(reader.nextLong())
        }
        // Fails if the object holds more than the one field that write emits.
        reader.endObject()
        return type
    }

    private companion object {
        const val NATIVE = "native"
        const val WEB = "web"
    }
}
