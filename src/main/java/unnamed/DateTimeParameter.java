/*
 * Formats a date or time argument into the target's StringBuilder, using a %t pattern built from
 * the options and the conversion character.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateTimeParameter extends FormatParameter {
    public final DateTimeFormat c;

    public DateTimeParameter(FormatOptions options, int i, DateTimeFormat format) {
        super(options, i);
        this.c = format;
        StringBuilder sb = new StringBuilder("%");
        // options.a writes its part of the pattern between the % and the conversion letter.
        options.a(sb);
        // Per java.util.Formatter, 'T' gives upper-case output and 't' gives the output as
        // formatted.
        sb.append(options.c() ? 'T' : 't').append(format.zza());
    }

    @Override // unnamed.FormatParameter
    public final void I(lc0 target, Object obj) {
        String format;
        // The options come from the inherited field b and the output from target.g, both by cast.
        FormatOptions options = (FormatOptions) this.b;
        StringBuilder sb = (StringBuilder) target.g;
        // These are the argument types the %t conversion accepts. Anything else goes to lc0.j with
        // a bare "%t" pattern that lacks the options and the case flag.
        if ((obj instanceof Date) || (obj instanceof Calendar) || (obj instanceof Long)) {
            StringBuilder sb2 = new StringBuilder("%");
            options.a(sb2);
            sb2.append(options.c() ? 'T' : 't').append(this.c.zza());
            // Locale.ROOT keeps month and day names independent of the locale. With options.a
            // adding nothing and c() false, suffix 'Y' gives the pattern %tY, which prints the
            // year.
            format = String.format(Locale.ROOT, sb2.toString(), obj);
        } else {
            DateTimeFormat conversion = this.c;
            StringBuilder sb3 = new StringBuilder("%t");
            sb3.append(conversion.zza());
            lc0.j(sb, obj, sb3.toString());
            return;
        }
        sb.append(format);
    }
}
