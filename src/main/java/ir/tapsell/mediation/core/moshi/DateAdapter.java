/*
 * Converts between JSON strings and Date values for Moshi, accepting either epoch milliseconds or
 * a fixed pattern when reading.
 */
package ir.tapsell.mediation.core.moshi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import kotlin.text.StringsKt;

final class DateAdapter {
	@FromJson
	public final Date fromJson(String value) throws ParseException {
		value.getClass();
		// A string that parses as a long, such as "1000", is taken as milliseconds since the
		// epoch, giving one second past it; anything else must match the pattern or a
		// ParseException is thrown.
		Number maybeTimestamp = StringsKt.toLongOrNull(value);
		if (maybeTimestamp != null) {
			long unix = maybeTimestamp.longValue();
			return new Date(unix);
		} else {
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(value);
		}
	}

	@ToJson
	public final String toJson(Date value) {
		value.getClass();
		// Output always uses the pattern, with Z as a numeric offset in the default time zone, so
		// a numeric input comes back as a formatted string; a new formatter per call avoids
		// sharing a SimpleDateFormat across threads.
		String formatted = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(value);
		formatted.getClass();
		return formatted;
	}

	public DateAdapter() {}
}
