package shopserver;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Times of the shop server stand-in: kept as ISO local date-times, shown in the forms the app reads. */
final class Times {
    private Times() { }

    /** The form TimeUtil parses for a clocked-in job (TIPData.LastTime). */
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("M/d/yyyy h:mm:ss a", Locale.US);
    /** Date and time as shown on screens. */
    static final DateTimeFormatter SHOW = DateTimeFormatter.ofPattern("M/d/yyyy h:mm a", Locale.US);
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US);

    private static final Pattern REL = Pattern.compile("^(now)?((?:[+-]\\d+[dhm])*)(?:@(\\d{1,2}):(\\d{2}))?$");
    private static final Pattern PART = Pattern.compile("([+-]\\d+)([dhm])");

    /** Resolves a data-file time (ISO, or relative to base: "now", "-2d", "-3h", "-25m", "-1d@07:45", "+30d") to ISO. */
    static String resolve(String s, LocalDateTime base) {
        if (s == null || s.isBlank()) return s;
        String t = s.trim();
        Matcher m = REL.matcher(t);
        if (m.matches() && (m.group(1) != null || !m.group(2).isEmpty() || m.group(3) != null)) {
            LocalDateTime r = base;
            Matcher p = PART.matcher(m.group(2));
            while (p.find()) {
                long n = Long.parseLong(p.group(1));
                switch (p.group(2)) {
                    case "d" -> r = r.plusDays(n);
                    case "h" -> r = r.plusHours(n);
                    default -> r = r.plusMinutes(n);
                }
            }
            if (m.group(3) != null) r = r.with(LocalTime.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))));
            return iso(r);
        }
        return iso(parse(t));
    }

    static LocalDateTime parse(String iso) {
        if (iso.length() <= 10) return LocalDate.parse(iso).atStartOfDay();
        return LocalDateTime.parse(iso);
    }

    static String iso(LocalDateTime t) { return t.withNano(0).toString(); }

    static LocalDateTime now() { return LocalDateTime.now().withNano(0); }

    static String nowIso() { return iso(now()); }

    /** Formats an ISO time with a formatter; "" for none. */
    static String fmt(String iso, DateTimeFormatter f) {
        if (iso == null || iso.isEmpty()) return "";
        try { return parse(iso).format(f); } catch (RuntimeException e) { return iso; }
    }

    static double hoursBetween(String fromIso, LocalDateTime to) {
        try {
            long s = Duration.between(parse(fromIso), to).getSeconds();
            return Math.max(0, s) / 3600.0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean isToday(String iso) {
        if (iso == null || iso.isEmpty()) return false;
        try { return parse(iso).toLocalDate().equals(LocalDate.now()); } catch (RuntimeException e) { return false; }
    }
}
