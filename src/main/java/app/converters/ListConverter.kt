package app.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter

/**
 * The database's type converter for list columns (UserParameter.favoriteSpeakerIds and the
 * AppConfig lists): a list is stored as its items joined by commas. It is a provided converter,
 * so MelvaRiaDB's builder hands it an instance and the DAOs look it up on the database.
 */
@ProvidedTypeConverter
class ListConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun listToString(list: List<String>?): String? = list?.joinToString(",")

        @TypeConverter
        @JvmStatic
        fun stringToList(value: String?): List<String>? = value?.split(",")?.filter { it.isNotEmpty() }
    }
}
