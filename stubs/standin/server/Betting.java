// Stand-in for the site's backend, for runs and tests: lottery plays and odds, periods and results,
// and bets (official, credit, long-dragon), kept as orders and settled once their period is drawn.
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Official play: "dwd" (定位胆), numbers per position split by "|" with a position's balls split by ","
 * (as the app sends them), or positions split by "," each a run of digits (or two-digit numbers split by spaces), "-" for none; a 2-yuan note pays OFFICIAL_BONUS.
 * Credit play: one sub play "q<pos>" per position, cells "q<pos>_<n>" (the number) and
 * "q<pos>_da/xiao/dan/shuang"; long-dragon bets use the same cells.
 */
final class Betting {
    private Betting() {}

    static final BigDecimal OFFICIAL_BONUS = new BigDecimal("19.6");
    static final BigDecimal TWO_SIDE_ODDS = new BigDecimal("1.98");
    private static final String[][] SIDES = {{"da", "大"}, {"xiao", "小"}, {"dan", "单"}, {"shuang", "双"}};

    static void register(StandInServer s) {
        State st = s.state;
        s.on("/native/getGamePlays.do", r -> {
            Lotteries.Lot l = lot(r);
            if (l == null) return fail("彩种不存在");
            int version = r.num("lotVersion", 1) == 2 || l.lotType == 66 ? 2 : 1;
            Map<String, Object> data = game(s, l, version);
            data.put("rules", version == 2 ? creditRules(l) : officialRules(l));
            return ok(data);
        });
        s.on("/native/lastResult.do", r -> {
            Lotteries.Lot l = lot(r);
            if (l == null) return fail("彩种不存在");
            List<Object> out = new ArrayList<>();
            long last = l.lastDrawn(System.currentTimeMillis());
            for (long n = last; n > last - r.num("pageSize", 20); n--) {
                out.add(obj("qiHao", l.qiHao(n), "haoMa", l.haoMa(n), "date", l.drawTime(n)));
            }
            return ok(out);
        });
        s.on("/draws.do", r -> {
            // 开奖结果 (the config's open_bet_website_enter): each lottery's last ten draws
            long now = System.currentTimeMillis();
            StringBuilder html = new StringBuilder("<h3>开奖结果</h3>");
            for (Lotteries.Lot l : Lotteries.ALL) {
                html.append("<h4>").append(l.name).append("</h4><table>");
                long last = l.lastDrawn(now);
                for (long n = last; n > last - 10; n--) {
                    html.append("<tr><td>").append(l.qiHao(n)).append("</td><td>").append(l.haoMa(n)).append("</td><td>")
                            .append(Finance.time(l.drawTime(n))).append("</td></tr>");
                }
                html.append("</table>");
            }
            return StandInServer.html(html.toString());
        });
        s.on("/native/getCountDown.do", r -> {
            Lotteries.Lot l = lot(r);
            if (l == null) return fail(1300, "彩种已停售");
            long now = System.currentTimeMillis();
            long n = l.open(now);
            return ok(obj("qiHao", l.qiHao(n), "serverTime", now, "activeTime", l.drawTime(n),
                    "preStartTime", l.start(n), "nextStartTime", l.end(n), "needToAddAgo", 0));
        });
        s.on("/native/get_server_bettime_for_lhc.do", r -> ok(String.valueOf(System.currentTimeMillis())));
        s.on("/native/getOdds.do", r -> {
            Lotteries.Lot l = lot(r);
            if (l == null || !"dwd".equals(r.get("playCode"))) return ok(List.of());
            return ok(List.of(cell("dwd", "dwd", "定位胆", l, OFFICIAL_BONUS)));
        });
        s.on("/native/getAllOdds.do", r -> {
            Lotteries.Lot l = lot(r);
            if (l == null) return fail("彩种不存在");
            List<Object> out = new ArrayList<>();
            for (String code : r.get("playCodes").split(",")) {
                int pos = position(l, code.trim());
                if (pos > 0) out.add(obj("code", code.trim(), "odds", cells(l, pos)));
            }
            return ok(out);
        });
        s.on("/native/codeRank.do", r -> {
            Lotteries.Lot l = lot(r);
            return l == null ? fail("彩种不存在") : ok(codeRank(l, 100));
        });
        s.on("/native/result_chart_list.do", r -> {
            Lotteries.Lot l = lot(r);
            if (l == null) return fail("彩种不存在");
            int size = Math.max(1, r.num("pageSize", 30));
            int page = Math.max(1, r.num("pageNumber", 1));
            long last = l.lastDrawn(System.currentTimeMillis());
            int total = 1000; // the history keeps the last 1000 draws, across days
            List<Object> list = new ArrayList<>();
            for (long n = last - (long) (page - 1) * size; n > last - (long) page * size && n > last - total; n--) {
                list.add(obj("period", l.qiHao(n), "result", l.haoMa(n), "date", Finance.time(l.drawTime(n)), "year", l.qiHao(n).substring(0, 4)));
            }
            return ok(obj("lotType", l.lotType, "codeRank", codeRank(l, size),
                    "history", obj("total", total, "pageNumber", page, "pageSize", size, "list", list)));
        });
        s.on("/m/v2/lottery/getOffcialCzsm.do", r -> {
            Lotteries.Lot l = Lotteries.get(r.get("code"));
            if (l == null) return new StandInServer.Raw(obj());
            return new StandInServer.Raw(obj("lottery", obj("code", l.code, "name", l.name, "lotType", l.lotType,
                    "lotVersion", 1, "ago", l.ago(), "groupCode", l.czCode, "status", 2),
                    "parentMap", Map.of("dwd", List.of(play(l, "dwd", "dwd", "定位胆", 1))),
                    "playMap", Map.of("dwd", "定位胆")));
        });
        s.on("/native/dobets.do", r -> officialBet(st, r));
        s.on("/native/honest_bets_v2.do", r -> creditBet(st, r));
        s.on("/native/honest_bets.do", r -> creditBet(st, r));
        s.on("/native/getClList.do", r -> ok(changLong(r.get("lotCode"))));
        s.on("/native/doClBet.do", r -> {
            // The app reads {success, msg} from the content, for a refusal too.
            if (r.account == null) return new StandInServer.Reply(false, 0, "请先登录", obj("success", false, "msg", "请先登录"));
            StandInServer.Reply rep = clBet(st, r.account, r.get("orderList", "[]"));
            return new StandInServer.Reply(rep.success, rep.code, rep.msg, obj("success", rep.success, "msg", rep.msg));
        });
        s.on("/native/chatroom_link.do", r -> ok(s.baseUrl + "/m/v2/chat.do"));
        s.on("/m/v2/chat.do", r -> {
            // The chat room: the last 50 messages; a POST from a member adds one.
            String text = r.get("message").trim();
            if (!text.isEmpty() && r.account != null) {
                st.chat.add(new String[]{r.account.username, text});
                if (st.chat.size() > 50) st.chat.remove(0);
            }
            StringBuilder html = new StringBuilder("<h3>聊天室</h3>");
            for (String[] m : st.chat) html.append("<p><b>").append(escape(m[0])).append("</b>: ").append(escape(m[1])).append("</p>");
            return StandInServer.html(html + "<form method='post'><input name='message'/><button>发送</button></form>");
        });
    }

    private static StandInServer.Reply clBet(State st, State.Account a, String orderList) {
        List<State.Order> orders = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(orderList).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Lotteries.Lot l = Lotteries.get(str(o, "lotCode"));
            if (l == null || !l.qiHao(l.open(System.currentTimeMillis())).equals(str(o, "period"))) return fail("该期已封盘");
            State.Order order = creditOrder(st, a, l, str(o, "oddCode"), new BigDecimal(str(o, "amount")));
            if (order == null) return fail("赔率不存在");
            orders.add(order);
        }
        return place(st, a, orders);
    }

    static Lotteries.Lot lot(StandInServer.Req r) { return Lotteries.get(r.get("lotCode")); }

    @SuppressWarnings("unchecked")
    static Map<String, Object> game(StandInServer s, Lotteries.Lot l, int version) {
        for (Map<String, Object> group : Lobby.games(s)) {
            for (Map<String, Object> g : (List<Map<String, Object>>) group.get("subData")) {
                if (g.get("code").equals(l.code) && g.get("lotVersion").equals(version)) return g;
            }
        }
        throw new IllegalStateException(l.code);
    }

    private static Map<String, Object> play(Lotteries.Lot l, String code, String parent, String name, int version) {
        return obj("code", code, "parentCode", parent, "name", name, "lotType", l.lotType, "lotVersion", version,
                "status", 2, "sortNo", 1, "maxBetAmount", 100000, "playMaxBetAmount", 100000,
                "winExample", "投注 " + name, "detailDesc", name, "playMethod", name, "children", new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> officialRules(Lotteries.Lot l) {
        Map<String, Object> group = play(l, "dwd", "", "定位胆", 1);
        Map<String, Object> mid = play(l, "dwd", "dwd", "定位胆", 1);
        ((List<Object>) mid.get("children")).add(play(l, "dwd", "dwd", "定位胆", 1));
        ((List<Object>) group.get("children")).add(mid);
        return List.of(group);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> creditRules(Lotteries.Lot l) {
        Map<String, Object> group = play(l, "qiu", "", l.lotType == 66 ? "特码" : "定位球", 2);
        for (int pos = l.lotType == 66 ? l.balls : 1; pos <= l.balls; pos++) {
            ((List<Object>) group.get("children")).add(play(l, "q" + pos, "qiu", positionName(l, pos), 2));
        }
        return List.of(group);
    }

    static String positionName(Lotteries.Lot l, int pos) {
        return l.lotType == 66 && pos == l.balls ? "特码" : "第" + pos + "球";
    }

    /** The position of a credit sub play "q<pos>", or 0. */
    static int position(Lotteries.Lot l, String code) {
        if (!code.matches("q\\d+")) return 0;
        int pos = Integer.parseInt(code.substring(1));
        return pos >= 1 && pos <= l.balls ? pos : 0;
    }

    private static Map<String, Object> cell(String code, String playCode, String name, Lotteries.Lot l, BigDecimal odds) {
        return obj("code", code, "playCode", playCode, "parentCode", playCode, "numName", name,
                "lotType", String.valueOf(l.lotType), "maxOdds", odds, "minOdds", odds, "secondMaxOdds", 0,
                "secondMinodds", 0, "rakeback", 0);
    }

    private static List<Object> cells(Lotteries.Lot l, int pos) {
        List<Object> out = new ArrayList<>();
        for (int n = l.min; n <= l.max; n++) {
            out.add(cell("q" + pos + "_" + n, "q" + pos, l.max >= 10 ? String.format("%02d", n) : String.valueOf(n), l, numberOdds(l)));
        }
        for (String[] side : SIDES) out.add(cell("q" + pos + "_" + side[0], "q" + pos, side[1], l, TWO_SIDE_ODDS));
        return out;
    }

    private static BigDecimal numberOdds(Lotteries.Lot l) {
        return BigDecimal.valueOf(l.max - l.min + 1).multiply(new BigDecimal("0.98")).setScale(2, RoundingMode.HALF_UP);
    }

    /** Per position: each number's appearances and its current miss over the last periods. */
    private static List<Object> codeRank(Lotteries.Lot l, int periods) {
        long last = l.lastDrawn(System.currentTimeMillis());
        List<Object> out = new ArrayList<>();
        for (int pos = 0; pos < l.balls; pos++) {
            List<Object> nums = new ArrayList<>();
            for (int x = l.min; x <= l.max; x++) {
                int count = 0, miss = -1;
                for (long n = last; n > last - periods; n--) {
                    if (l.numbers(n).get(pos) == x) {
                        count++;
                        if (miss < 0) miss = (int) (last - n);
                    }
                }
                nums.add(obj("code", x, "count", count,
                        "miss", miss < 0 ? periods : miss));
            }
            out.add(obj("position", pos + 1, "name", positionName(l, pos + 1), "codeNums", nums));
        }
        return out;
    }

    /** Form "data": {lotCode, qiHao?, data: [{i: play code, c: numbers, t: multiple, m: 1 yuan / 10 jiao / 100 fen}]}. */
    private static Object officialBet(State st, StandInServer.Req r) throws Exception {
        State.Account a = r.member();
        JsonObject post = JsonParser.parseString(r.get("data", "{}")).getAsJsonObject();
        Lotteries.Lot l = Lotteries.get(str(post, "lotCode"));
        if (l == null) return fail("彩种不存在");
        long open = l.open(System.currentTimeMillis());
        String qiHao = str(post, "qiHao");
        if (!qiHao.isEmpty() && !qiHao.equals(l.qiHao(open))) return fail("第" + qiHao + "期已封盘");
        List<State.Order> orders = new ArrayList<>();
        for (JsonElement e : post.getAsJsonArray("data")) {
            JsonObject o = e.getAsJsonObject();
            if (!"dwd".equals(str(o, "i"))) return fail("玩法不存在");
            List<List<Integer>> picks = picks(l, str(o, "c"));
            int count = 0;
            for (List<Integer> p : picks) count += p.size();
            int multiple = Math.max(1, o.has("t") ? o.get("t").getAsInt() : 1);
            int mode = o.has("m") ? o.get("m").getAsInt() : 1;
            if (count == 0 || (mode != 1 && mode != 10 && mode != 100)) return fail("投注号码有误");
            State.Order order = new State.Order();
            order.playCode = "dwd";
            order.playName = "定位胆";
            order.haoMa = str(o, "c");
            order.count = count;
            order.multiple = multiple;
            order.mode = mode;
            order.money = BigDecimal.valueOf(2L * count * multiple).divide(BigDecimal.valueOf(mode), 2, RoundingMode.HALF_UP);
            order.odds = OFFICIAL_BONUS;
            orders.add(fill(st, a, l, order, open));
        }
        return place(st, a, orders);
    }

    /** Form "data": {lotCode, betIp, data: [{i: cell code, c: numbers, d, a: amount}], kickback}. */
    private static Object creditBet(State st, StandInServer.Req r) throws Exception {
        State.Account a = r.member();
        JsonObject post = JsonParser.parseString(r.get("data", "{}")).getAsJsonObject();
        Lotteries.Lot l = Lotteries.get(str(post, "lotCode"));
        if (l == null) return fail("彩种不存在");
        List<State.Order> orders = new ArrayList<>();
        for (JsonElement e : post.getAsJsonArray("data")) {
            JsonObject o = e.getAsJsonObject();
            BigDecimal amount = new BigDecimal(str(o, "a"));
            State.Order order = creditOrder(st, a, l, str(o, "i"), amount);
            if (order == null) order = creditOrder(st, a, l, str(o, "d"), amount);
            if (order == null) return fail("赔率不存在");
            orders.add(order);
        }
        return place(st, a, orders);
    }

    private static State.Order creditOrder(State st, State.Account a, Lotteries.Lot l, String cell, BigDecimal amount) {
        int us = cell.indexOf('_');
        if (us < 0 || position(l, cell.substring(0, us)) == 0) return null;
        String what = cell.substring(us + 1);
        State.Order order = new State.Order();
        order.credit = true;
        order.cell = cell;
        order.playCode = cell.substring(0, us);
        order.playName = positionName(l, position(l, order.playCode));
        order.haoMa = what;
        for (String[] side : SIDES) if (side[0].equals(what)) order.haoMa = side[1];
        order.odds = what.matches("\\d+") ? numberOdds(l) : TWO_SIDE_ODDS;
        if (what.matches("\\d+") && (Integer.parseInt(what) < l.min || Integer.parseInt(what) > l.max)) return null;
        if (!what.matches("\\d+") && order.haoMa.equals(what)) return null;
        order.money = amount.setScale(2, RoundingMode.HALF_UP);
        return fill(st, a, l, order, l.open(System.currentTimeMillis()));
    }

    private static State.Order fill(State st, State.Account a, Lotteries.Lot l, State.Order o, long period) {
        o.orderNo = st.orderNo("L");
        o.account = a;
        o.lotCode = l.code;
        o.lotName = l.name;
        o.qiHao = l.qiHao(period);
        o.time = System.currentTimeMillis();
        return o;
    }

    /** Checks the total against the balance, deducts it and keeps the orders. */
    private static StandInServer.Reply place(State st, State.Account a, List<State.Order> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (State.Order o : orders) {
            if (o.money.signum() <= 0) return fail("投注金额有误");
            total = total.add(o.money);
        }
        if (orders.isEmpty()) return fail("请选择投注内容");
        if (total.compareTo(a.balance) > 0) return fail("余额不足");
        a.balance = a.balance.subtract(total);
        st.orders.addAll(orders);
        List<Object> nos = new ArrayList<>();
        for (State.Order o : orders) nos.add(o.orderNo);
        return ok(obj("orders", nos, "money", total, "balance", a.balance));
    }

    /** Settles every order whose period has been drawn; winnings go to the balance. */
    static void settle(State st) {
        long now = System.currentTimeMillis();
        for (State.Order o : st.orders) {
            if (o.settled) continue;
            Lotteries.Lot l = Lotteries.get(o.lotCode);
            long n = l.index(o.qiHao, now);
            if (n < 0 || n > l.lastDrawn(now)) continue;
            List<Integer> nums = l.numbers(n);
            int hits = 0;
            if (o.credit) {
                int us = o.cell.indexOf('_');
                int x = nums.get(position(l, o.cell.substring(0, us)) - 1);
                String what = o.cell.substring(us + 1);
                boolean big = x > (l.min + l.max) / 2;
                boolean win = what.matches("\\d+") ? Integer.parseInt(what) == x
                        : what.equals("da") ? big : what.equals("xiao") ? !big : what.equals("dan") == (x % 2 == 1);
                hits = win ? 1 : 0;
                o.win = win ? o.money.multiply(o.odds).setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO;
            } else {
                List<List<Integer>> picks = picks(l, o.haoMa);
                for (int pos = 0; pos < picks.size() && pos < nums.size(); pos++) if (picks.get(pos).contains(nums.get(pos))) hits++;
                o.win = OFFICIAL_BONUS.multiply(BigDecimal.valueOf((long) hits * o.multiple))
                        .divide(BigDecimal.valueOf(o.mode), 2, RoundingMode.HALF_UP);
            }
            o.settled = true;
            if (hits > 0) o.account.balance = o.account.balance.add(o.win);
        }
    }

    private static List<List<Integer>> picks(Lotteries.Lot l, String c) {
        List<List<Integer>> out = new ArrayList<>();
        // The app sends rows split by "|" and a row's balls by ",", e.g. "0,1||||9".
        boolean rows = c.contains("|");
        for (String part : c.split(rows ? "\\|" : ",", -1)) {
            List<Integer> nums = new ArrayList<>();
            String p = part.trim();
            if (!p.equals("-")) {
                String[] tokens = rows ? p.split(",") : p.contains(" ") || l.max >= 10 ? p.split("\\s+") : p.split("");
                for (String t : tokens) {
                    if (!t.matches("\\d+")) continue;
                    int x = Integer.parseInt(t);
                    if (x >= l.min && x <= l.max && !nums.contains(x)) nums.add(x);
                }
            }
            out.add(nums);
        }
        while (out.size() > l.balls) out.remove(out.size() - 1);
        return out;
    }

    /** Current streaks: for each lottery and position, big/small and odd/even repeated over the last periods. */
    private static List<Object> changLong(String lotCode) {
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (Lotteries.Lot l : Lotteries.ALL) {
            if (!lotCode.isEmpty() && !l.code.equalsIgnoreCase(lotCode)) continue;
            long last = l.lastDrawn(now);
            long open = l.open(now);
            for (int pos = 1; pos <= l.balls; pos++) {
                for (int kind = 0; kind < 2; kind++) {
                    int streak = 0;
                    Boolean first = null;
                    for (long n = last; n > last - 50; n--) {
                        int x = l.numbers(n).get(pos - 1);
                        boolean v = kind == 0 ? x > (l.min + l.max) / 2 : x % 2 == 1;
                        if (first == null) first = v;
                        if (v != first) break;
                        streak++;
                    }
                    if (streak < 3) continue;
                    String[] a = SIDES[kind * 2], b = SIDES[kind * 2 + 1];
                    out.add(obj("lotCode", l.code, "lotName", l.name, "playCode", "q" + pos,
                            "playName", positionName(l, pos) + " " + (first ? a[1] : b[1]), "cl", streak,
                            "period", obj("fnumberofperiod", l.qiHao(open), "fstarttime", clTime(l.start(open)),
                                    "fclosetime", clTime(l.drawTime(open)),
                                    "fnextstarttime", clTime(l.end(open)), "serverTime", clTime(now)),
                            "oddsArr", List.of(obj("code", "q" + pos + "_" + a[0], "name", a[1], "odd", TWO_SIDE_ODDS.toString()),
                                    obj("code", "q" + pos + "_" + b[0], "name", b[1], "odd", TWO_SIDE_ODDS.toString()))));
                }
            }
        }
        return out;
    }

    /** A long-dragon period's time as ChangLongRule.Period gives it: yyyy/MM/dd HH:mm:ss, in the site's zone. */
    private static String clTime(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        f.setTimeZone(Lotteries.ZONE);
        return f.format(new Date(t));
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
