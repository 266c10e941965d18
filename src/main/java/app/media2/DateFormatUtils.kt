/*
 * Turns second counts into clock-style duration text and epoch-millisecond timestamps into date
 * text. formatDate reuses one cached SimpleDateFormat for each known pattern constant, builds a
 * new one for any other pattern, and resets the time zone to the current default before each use.
 */
package app.media2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatUtils {

    internal const val dateFormat = "yyyy-MM-dd"
    private const val dateTimeFormat = "yyyy-MM-dd HH:mm:ss"
    private const val dateTimeMinuteFormat = "yyyy-MM-dd HH:mm"
    private const val timeFormat = "HH:mm"
    private const val monthDayFormat = "MM-dd"

    /**
     * Counts above one hour give "h:mm:ss", others "mm:ss". For example, 3725 gives hours 1 and
     * remainder 125, which splits into minutes 2 and seconds 5, so "1:02:05". Exactly 3600 is not
     * above one hour, so it takes the else branch and gives "60:00".
     */
    fun formatDuration(seconds: Int): String
    {
        var ss = seconds % (60 * 60)

        val hh = if(seconds > 60 * 60)
            seconds / (60 * 60) else 0

        val mm = if(seconds > 60 * 60)
            if(ss >= 60)
            { // at least a minute left after the hours
                val minutes = ss / 60
                ss %= 60
                minutes

            } else 0 // less than a minute left after the hours
        else
        { // an hour or less
            ss = seconds % 60
            seconds / 60
        }

        return if(hh > 0)
            String.format(Locale.CHINA, "%d:%02d:%02d", hh, mm, ss)
        else String.format("%02d:%02d", mm, ss)
    }

    fun formatDate(timestamp: Long, format: String): String {

        val date = Date(timestamp)

        // A Kotlin `when` on a String compares by equality, so any pattern string equal to a
        // constant gets that constant's shared instance.
        val fmt = when(format)
        {
            DateFormatUtils.dateTimeFormat -> DateFormatUtils.dateTimeFormatObj
            DateFormatUtils.dateFormat -> DateFormatUtils.dateFormatObj
            DateFormatUtils.timeFormat -> DateFormatUtils.timeFormatObj
            DateFormatUtils.monthDayFormat -> DateFormatUtils.monthDayFormatObj
            DateFormatUtils.dateTimeMinuteFormat -> DateFormatUtils.dateTimeMinuteFormatObj
            else -> SimpleDateFormat(format)
        }

        // Setting the zone on every call makes the cached instances follow later changes to the
        // default time zone.
        fmt.timeZone = TimeZone.getDefault()

        return fmt.format(date)
    }

    private val timeFormatObj = SimpleDateFormat(DateFormatUtils.timeFormat)
    internal val dateFormatObj = SimpleDateFormat(DateFormatUtils.dateFormat)
    private val monthDayFormatObj = SimpleDateFormat(DateFormatUtils.monthDayFormat)
    private val dateTimeFormatObj = SimpleDateFormat(DateFormatUtils.dateTimeFormat)
    private val dateTimeMinuteFormatObj = SimpleDateFormat(DateFormatUtils.dateTimeMinuteFormat)
}
