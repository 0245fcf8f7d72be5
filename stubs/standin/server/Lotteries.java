// Stand-in for the site's backend, for runs and tests: the stand-in's lotteries, their periods taken
// from the clock and their drawn numbers.
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

/**
 * Period n of a lottery runs from n*period to (n+1)*period ms since the epoch; betting on it closes
 * CLOSE_MS before its end, when it is drawn. A period's numbers come from a generator seeded by the
 * lottery and the period, so a drawn result never changes.
 */
final class Lotteries {
    static final long CLOSE_MS = 5_000;
    static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    static final class Lot {
        final String code, name, czCode;
        final int lotType, balls, min, max;
        final boolean distinct;
        final long periodMs;

        Lot(String code, String name, int lotType, String czCode, long periodSec, int balls, int min, int max, boolean distinct) {
            this.code = code; this.name = name; this.lotType = lotType; this.czCode = czCode;
            this.periodMs = periodSec * 1000; this.balls = balls; this.min = min; this.max = max; this.distinct = distinct;
        }

        long index(long time) { return Math.floorDiv(time, periodMs); }

        long start(long n) { return n * periodMs; }

        long end(long n) { return (n + 1) * periodMs; }

        /** The period open for bets at the given time. */
        long open(long time) { return time >= drawTime(index(time)) ? index(time) + 1 : index(time); }

        /** A period is drawn when its betting closes. */
        long drawTime(long n) { return end(n) - CLOSE_MS; }

        /** The wait in seconds from a period's draw until the next period opens: its "ago". */
        int ago() { return (int) ((end(0) - drawTime(0)) / 1000); }

        /** The last period drawn at the given time. */
        long lastDrawn(long time) { return open(time) - 1; }

        /** yyyyMMdd and the period's number within the day, from 1. */
        String qiHao(long n) {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
            f.setTimeZone(ZONE);
            long start = start(n);
            long dayStart = start - Math.floorMod(start + ZONE.getOffset(start), 86_400_000L);
            long seq = (start - dayStart) / periodMs + 1;
            return f.format(new Date(start)) + String.format(periodMs >= 60_000 * 3 ? "%03d" : "%04d", seq);
        }

        /** The period of a period number, or -1. */
        long index(String qiHao, long now) {
            for (long n = open(now); n > open(now) - 3000; n--) if (qiHao(n).equals(qiHao)) return n;
            return -1;
        }

        List<Integer> numbers(long n) {
            Random rnd = new Random(code.hashCode() * 1_000_003L + n);
            List<Integer> out = new ArrayList<>();
            if (distinct) {
                List<Integer> pool = new ArrayList<>();
                for (int i = min; i <= max; i++) pool.add(i);
                Collections.shuffle(pool, rnd);
                out.addAll(pool.subList(0, balls));
            } else {
                for (int i = 0; i < balls; i++) out.add(min + rnd.nextInt(max - min + 1));
            }
            return out;
        }

        String haoMa(long n) {
            StringBuilder sb = new StringBuilder();
            for (int x : numbers(n)) {
                if (sb.length() > 0) sb.append(',');
                sb.append(max >= 10 ? String.format("%02d", x) : String.valueOf(x));
            }
            return sb.toString();
        }
    }

    static final List<Lot> ALL = List.of(
            new Lot("FFC", "分分彩", 2, "2", 60, 5, 0, 9, false),
            new Lot("SFSC", "三分赛车", 3, "3", 180, 10, 1, 10, true),
            new Lot("JSK3", "极速快三", 4, "4", 60, 3, 1, 6, false),
            new Lot("WFLHC", "五分六合彩", 66, "6", 300, 7, 1, 49, true));

    static Lot get(String code) {
        for (Lot l : ALL) if (l.code.equalsIgnoreCase(code)) return l;
        return null;
    }
}
