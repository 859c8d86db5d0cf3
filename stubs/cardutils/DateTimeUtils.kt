// Stand-in for the card SDK's time formatter (MoEngage cards, which no registry serves): a card's
// time, in milliseconds, as day, month and clock time.
package cardutils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {
    fun formatTime(timeMillis: Long): String = SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault()).format(Date(timeMillis))
}
