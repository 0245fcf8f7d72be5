// Stand-in for the site's backend, for runs and tests: member info and settings, VIP level, daily
// bonus and weekly rescue, and the agent's sub-accounts and promotion links.
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.ok;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Member {
    private Member() {}

    /** VIP levels: name and the bet total that reaches it. */
    private static final Object[][] LEVELS = {{"青铜", 0}, {"白银", 1000}, {"黄金", 10000}, {"钻石", 100000}};
    static final BigDecimal BONUS_RATE = new BigDecimal("0.01"), DEFICIT_RATE = new BigDecimal("0.05");
    private static final String[] AVATARS = {"1", "2", "3", "4", "5", "6"};

    static void register(StandInServer s) {
        State st = s.state;
        s.on("/native/meminfo.do", r -> {
            Betting.settle(st);
            State.Account a = r.account;
            if (a == null) return ok(obj("account", "", "nickName", "", "balance", "0", "isLogin", false));
            return ok(meminfo(s, a));
        });
        s.on("/m/v2/getDailyWinInfo.do", r -> {
            State.Account a = r.member();
            Betting.settle(st);
            BigDecimal win = BigDecimal.ZERO, unsettled = BigDecimal.ZERO;
            for (State.Order o : st.orders) {
                if (o.account != a || !today(o.time)) continue;
                if (o.settled) win = win.add(o.win).subtract(o.money);
                else unsettled = unsettled.add(o.money);
            }
            Map<String, Object> m = meminfo(s, a);
            m.put("dailyWin", win);
            m.put("unBetMoney", unsettled);
            return ok(m);
        });
        s.on("/native/user_info.do", r -> {
            State.Account a = r.member();
            return ok(obj("username", a.username, "realName", a.realName, "phone", a.phone, "email", a.email,
                    "qq", a.qq, "wechat", a.wechat, "money", a.balance, "nickName", a.nickName));
        });
        s.on("/native/member_level.do", r -> {
            State.Account a = r.member();
            BigDecimal bets = bets(st, a, 0), deposits = BigDecimal.ZERO;
            for (State.Deposit d : st.deposits) if (d.account == a && d.paid) deposits = deposits.add(d.money);
            int cur = level(bets);
            int next = Math.min(cur + 1, LEVELS.length - 1);
            return ok(obj("levelModel", 1, "curLevelName", LEVELS[cur][0], "newLevelName", LEVELS[next][0],
                    "curLevelDepositMoney", 0, "curLevelBetMoney", LEVELS[cur][1], "newLevelDepositMoney", 0,
                    "newLevelBetMoney", LEVELS[next][1], "accDepositTotal", deposits, "accBetTotal", bets));
        });
        s.on("/native/get_extension_register.do", r -> {
            State.Account a = r.member();
            List<Object> fields = new ArrayList<>();
            for (String[] f : new String[][]{{"birthday", "生日"}, {"address", "地址"}}) {
                fields.add(obj("key", f[0], "keyName", f[1], "value", a.extension.getOrDefault(f[0], "")));
            }
            return ok(obj("fields", fields));
        });
        s.on("/native/update_extension_register.do", r -> {
            State.Account a = r.member();
            String key = r.get("type");
            if (!key.equals("birthday") && !key.equals("address")) return fail("字段不存在");
            a.extension.put(key, r.get("newInfo"));
            return ok(null);
        });
        s.on("/native/updateUserRealName.do", r -> {
            State.Account a = r.member();
            if (!a.realName.isEmpty()) return fail("真实姓名已设置");
            if (r.get("realName").trim().isEmpty()) return fail("请输入真实姓名");
            a.realName = r.get("realName").trim();
            return ok(null);
        });
        s.on("/m/v2/forum/setNickName.do", r -> {
            State.Account a = r.member();
            String nick = r.get("nickName").trim();
            if (nick.isEmpty() || nick.length() > 16) return fail("昵称须为1-16个字符");
            a.nickName = nick;
            if (a.realName.isEmpty()) a.realName = r.get("realName").trim();
            return ok(null);
        });
        s.on("/native/updateUserInfo.do", r -> {
            State.Account a = r.member();
            String v = r.get("newInfo").trim();
            switch (r.get("type").toLowerCase()) {
                case "phone":
                    if (!v.matches("1\\d{10}")) return fail("手机号码格式不正确");
                    a.phone = v;
                    break;
                case "email":
                    if (!v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("邮箱格式不正确");
                    a.email = v;
                    break;
                case "qq":
                    if (!v.matches("\\d{5,12}")) return fail("QQ格式不正确");
                    a.qq = v;
                    break;
                case "wechat":
                    a.wechat = v;
                    break;
                default:
                    return fail("字段不存在");
            }
            return ok(null);
        });
        s.on("/native/getMobileMemberImg.do", r -> {
            State.Account a = r.member();
            List<Object> list = new ArrayList<>();
            for (String id : AVATARS) list.add(obj("iconType", Integer.parseInt(id), "imgUrl", avatar(s, id)));
            return ok(obj("mobileMemberImgList", list, "imgUrl", a.avatar, "iconType", a.avatar.isEmpty() ? 0
                    : Integer.parseInt(a.avatar.replaceAll(".*avatar(\\d+)\\.png", "$1"))));
        });
        s.on("/native/setMobileMemberImg.do", r -> {
            State.Account a = r.member();
            if (!List.of(AVATARS).contains(r.get("iconType"))) return fail("头像不存在");
            a.avatar = avatar(s, r.get("iconType"));
            return ok(obj("imgUrl", a.avatar));
        });

        s.on("/native/bonusPageData.do", r -> {
            State.Account a = r.member();
            BigDecimal bets = bets(st, a, 1);
            BigDecimal bonus = bets.multiply(BONUS_RATE).setScale(2, RoundingMode.HALF_UP);
            // One rate for every level from the first yuan: the scale table's keys are "level_bet".
            BigDecimal pct = BONUS_RATE.movePointRight(2).stripTrailingZeros();
            List<Object> levels = new ArrayList<>();
            Map<String, Object> scale = new java.util.LinkedHashMap<>();
            for (Object[] l : LEVELS) {
                levels.add(obj("name", l[0]));
                scale.put(l[0] + "_0", pct);
            }
            return ok(obj("levels", levels, "betNum", List.of("0"), "scale", scale, "curLevelName", LEVELS[level(bets(st, a, 0))][0],
                    "recordData", obj("record", record(bets.toPlainString(), "", bonus, claimed(a, "bonus")),
                            "bonus", obj("numScale", pct.toPlainString())),
                    "totalData", totals(a, "bonus")));
        });
        s.on("/native/nativedeficitPageData.do", r -> {
            State.Account a = r.member();
            BigDecimal loss = loss(st, a);
            BigDecimal rescue = loss.multiply(DEFICIT_RATE).setScale(2, RoundingMode.HALF_UP);
            return ok(obj("recordData", obj("record", record("", loss.toPlainString(), rescue, claimed(a, "deficit"))),
                    "totalData", totals(a, "deficit"), "deficitData", List.of()));
        });
        s.on("/native/nativeReceiveBonus.do", r -> claim(r.member(), "bonus", bets(st, r.member(), 1), BONUS_RATE));
        s.on("/native/nativeReceiveDeficit.do", r -> claim(r.member(), "deficit", loss(st, r.member()), DEFICIT_RATE));
        StandInServer.Handler records = r -> {
            State.Account a = r.member();
            String kind = r.path.contains("mrjj") ? "bonus" : "deficit";
            List<Object> out = new ArrayList<>();
            for (State.Claim c : a.claimRecords) {
                if (c.kind.equals(kind)) out.add(0, obj("betNum", kind.equals("bonus") ? c.basis.toPlainString() : "",
                        "deficitMoney", kind.equals("bonus") ? "" : c.basis.toPlainString(), "balance",
                        c.money.toPlainString(), "status", 1, "time", Finance.time(c.time)));
            }
            return ok(out);
        };
        s.on("/native/mrjjRecord.do", records);
        s.on("/native/zzzyRecord.do", records);

        s.on("/native/regconfigV2.do", r -> ok(List.of(
                obj("name", "真实姓名", "eleName", "realName", "required", 1, "validate", 1),
                obj("name", "手机号码", "eleName", "phone", "regex", "^1[0-9]{10}$", "required", 1, "validate", 2))));
        s.on("/native/register_rateback.do", r -> {
            State.Account a = agent(r);
            List<Object> rates = new ArrayList<>();
            for (int i = 0; i <= 10; i++) {
                String v = BigDecimal.valueOf(i, 1).toPlainString();
                rates.add(obj("label", v + "%", "value", v));
            }
            return ok(obj("accountId", a.username, "lotteryArray", rates, "realArray", rates, "egameArray", rates,
                    "chessArray", rates, "sportArray", rates, "shabaArray", rates, "fishingArray", rates, "esportArray", rates,
                    "lot_kickback", "1.0", "current_other_kickback", obj("accountId", a.username, "sportScale", "1.0",
                            "shabaSportScale", "1.0", "realScale", "1.0", "egameScale", "1.0", "chessScale", "1.0",
                            "esportScale", "1.0", "fishingScale", "1.0"), "close_backwater_notice", false));
        });
        s.on("/native/register_save.do", r -> {
            State.Account agent = agent(r);
            String name = r.get("username").trim();
            if (!name.matches("[A-Za-z0-9_]{4,16}")) return fail("用户名须为4-16位字母或数字");
            if (r.get("password").length() < 6) return fail("密码不能少于6位");
            if (st.accounts.containsKey(name)) return fail("用户名已存在");
            State.Account a = new State.Account(name, r.get("password"), false);
            a.parent = agent.username;
            a.accountType = r.num("accountType", 1) == 2 ? Accounts.AGENT : Accounts.MEMBER;
            st.accounts.put(name, a);
            return ok(null);
        });
        s.on("/native/agent_save_prom_link.do", r -> {
            State.Account a = agent(r);
            State.PromLink l = new State.PromLink();
            l.id = st.id();
            l.owner = a;
            l.type = r.num("type", 1);
            l.rebate = r.get("cpRolling", "0");
            l.time = System.currentTimeMillis();
            do { l.linkKey = st.token().substring(0, 8); } while (link(st, l.linkKey) != null);
            st.promLinks.add(l);
            return ok(promLink(s, l));
        });
        s.on("/native/agent_delete_prom_link.do", r -> {
            State.Account a = agent(r);
            boolean removed = st.promLinks.removeIf(l -> l.owner == a && String.valueOf(l.id).equals(r.get("id")));
            return removed ? ok(null) : fail("链接不存在");
        });
        s.on("/native/agent_prom_link_list.do", r -> {
            State.Account a = agent(r);
            List<Object> rows = new ArrayList<>();
            for (State.PromLink l : st.promLinks) if (l.owner == a) rows.add(promLink(s, l));
            return ok(Finance.page(rows, r.num("pageNumber", 1), r.num("pageSize", 20)));
        });
        s.on("/native/app_agent_recommend.do", r -> {
            State.Account a = r.member();
            State.PromLink mine = null;
            for (State.PromLink l : st.promLinks) if (l.owner == a) mine = l;
            if (mine == null) {
                mine = new State.PromLink();
                mine.id = st.id();
                mine.owner = a;
                mine.type = 1;
                mine.rebate = "0";
                mine.linkKey = st.token().substring(0, 8);
                st.promLinks.add(mine);
            }
            int count = 0;
            for (State.Account x : st.accounts.values()) if (a.username.equals(x.parent)) count++;
            String url = s.baseUrl + "/qr/" + mine.linkKey + ".do";
            return ok(obj("userAccount", a.username, "linkKey", mine.linkKey, "linkUrl", url, "linkUrlEn", url,
                    "registerNum", count, "cpRolling", mine.rebate, "realRebate", "0", "egameRebate", "0", "chessRebate", "0",
                    "sportRebate", "0"));
        });
        s.on("/native/user_list.do", r -> {
            State.Account a = agent(r);
            List<Object> out = new ArrayList<>();
            for (State.Account x : st.accounts.values()) {
                if (a.username.equals(x.parent)) out.add(obj("username", x.username, "type", x.accountType == Accounts.AGENT ? "代理" : "会员",
                        "balance", x.balance.toPlainString(), "createTime", Finance.time(x.created)));
            }
            return ok(out);
        });
        s.on("/native/member_to_proxy.do", r -> {
            State.Account a = agent(r);
            State.Account x = st.accounts.get(r.get("username"));
            if (x == null || !a.username.equals(x.parent)) return fail("下级会员不存在");
            if (x.accountType == Accounts.AGENT) return fail("该账号已是代理");
            x.accountType = Accounts.AGENT;
            return ok(null);
        });
        s.on("/native/team_report.do", r -> {
            State.Account a = agent(r);
            Betting.settle(st);
            List<Object> rows = new ArrayList<>();
            BigDecimal all = BigDecimal.ZERO;
            for (State.Account x : st.accounts.values()) {
                if (x != a && !a.username.equals(x.parent)) continue;
                BigDecimal bet = BigDecimal.ZERO, win = BigDecimal.ZERO;
                for (State.Order o : st.orders) {
                    if (o.account != x || !o.settled) continue;
                    bet = bet.add(o.money);
                    win = win.add(o.win);
                }
                all = all.add(win.subtract(bet));
                rows.add(obj("username", x.username, "bet", bet.toPlainString(), "win", win.toPlainString(),
                        "profitLoss", win.subtract(bet).toPlainString()));
            }
            return ok(obj("rows", rows, "allProfitLoss", all.toPlainString()));
        });
        s.on("/native/synopsis.do", r -> {
            State.Account a = r.member();
            Betting.settle(st);
            BigDecimal dep = BigDecimal.ZERO, draw = BigDecimal.ZERO, bet = BigDecimal.ZERO, win = BigDecimal.ZERO;
            for (State.Deposit d : st.deposits) if (d.account == a && d.paid) dep = dep.add(d.money);
            for (State.Withdraw w : st.withdraws) if (w.account == a) draw = draw.add(w.money);
            for (State.Order o : st.orders) {
                if (o.account != a) continue;
                bet = bet.add(o.money);
                if (o.settled) win = win.add(o.win);
            }
            return ok(List.of(obj("item", "充值总额", "value", dep.toPlainString()), obj("item", "提款总额", "value", draw.toPlainString()),
                    obj("item", "投注总额", "value", bet.toPlainString()), obj("item", "中奖总额", "value", win.toPlainString()),
                    obj("item", "余额", "value", a.balance.toPlainString())));
        });
        s.on("/qr/", r -> {
            String key = r.path.substring(4).replaceAll("\\.do$", "");
            State.PromLink l = link(st, key);
            String html = l == null ? "<p>推广链接不存在</p>"
                    : "<p>" + l.owner.username + " 邀请您注册</p><form method='post' action='/native/register.do'>"
                    + "<input type='hidden' name='linkKey' value='" + l.linkKey + "'/>用户名 <input name='username'/> "
                    + "密码 <input type='password' name='password'/> <button>注册</button></form>";
            return StandInServer.html(html);
        });
    }

    static Map<String, Object> meminfo(StandInServer s, State.Account a) {
        return obj("account", a.username, "nickName", a.nickName, "balance", a.balance.toPlainString(), "isLogin", true,
                "level", LEVELS[level(bets(s.state, a, 0))][0], "level_icon", "", "score", 0, "mobileMemberImg", a.avatar,
                "accountType", a.accountType, "isGuest", a.guest);
    }

    /** A path: the app puts its route in front. */
    private static String avatar(StandInServer s, String id) { return "/img/avatar" + id + ".png"; }

    private static int level(BigDecimal bets) {
        int l = 0;
        for (int i = 0; i < LEVELS.length; i++) if (bets.compareTo(BigDecimal.valueOf((Integer) LEVELS[i][1])) >= 0) l = i;
        return l;
    }

    /** The member's bet total: 0 all, 1 today, 7 this week. */
    static BigDecimal bets(State st, State.Account a, int days) {
        BigDecimal sum = BigDecimal.ZERO;
        for (State.Order o : st.orders) {
            if (o.account == a && (days == 0 || days == 1 && today(o.time) || days == 7 && thisWeek(o.time))) sum = sum.add(o.money);
        }
        return sum;
    }

    /** This week's net loss over settled bets; never negative. */
    private static BigDecimal loss(State st, State.Account a) {
        Betting.settle(st);
        BigDecimal loss = BigDecimal.ZERO;
        for (State.Order o : st.orders) if (o.account == a && o.settled && thisWeek(o.time)) loss = loss.add(o.money).subtract(o.win);
        return loss.max(BigDecimal.ZERO);
    }

    private static LocalDate date(long t) { return Instant.ofEpochMilli(t).atZone(Lotteries.ZONE.toZoneId()).toLocalDate(); }

    private static boolean today(long t) { return date(t).equals(date(System.currentTimeMillis())); }

    private static boolean thisWeek(long t) {
        LocalDate monday = date(System.currentTimeMillis()).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        return !date(t).isBefore(monday);
    }

    /** The period a claim counts for: the day for the bonus, the week for the rescue. */
    private static long claimPeriod(String kind) {
        LocalDate d = date(System.currentTimeMillis());
        return (kind.equals("bonus") ? d : d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))).toEpochDay();
    }

    private static boolean claimed(State.Account a, String kind) { return a.claims.getOrDefault(kind, -1L) == claimPeriod(kind); }

    /** The period's bets or loss and its reward; status 1 received, 4 can be received. */
    private static Map<String, Object> record(String bets, String loss, BigDecimal amount, boolean claimed) {
        return obj("betNum", bets, "deficitMoney", loss, "balance", amount.toPlainString(),
                "status", claimed ? 1 : amount.signum() > 0 ? 4 : 0);
    }

    private static Map<String, Object> totals(State.Account a, String kind) {
        int times = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (State.Claim c : a.claimRecords) if (c.kind.equals(kind)) { times++; sum = sum.add(c.money); }
        return kind.equals("bonus") ? obj("bonusTimes", times, "bonusAmount", sum.toPlainString())
                : obj("deficitTimes", times, "deficitAmount", sum.toPlainString());
    }

    /** Credits basis × rate once a period: basis is the day's bets or the week's loss. */
    private static Object claim(State.Account a, String kind, BigDecimal basis, BigDecimal rate) {
        BigDecimal amount = basis.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        if (a.guest) return fail("试玩账号不能领取");
        if (claimed(a, kind)) return fail("已经领取过了");
        if (amount.signum() <= 0) return fail("没有可领取的金额");
        a.claims.put(kind, claimPeriod(kind));
        a.balance = a.balance.add(amount);
        State.Claim c = new State.Claim();
        c.kind = kind;
        c.money = amount;
        c.basis = basis;
        c.time = System.currentTimeMillis();
        a.claimRecords.add(c);
        return ok(obj("money", amount, "balance", a.balance));
    }

    private static State.Account agent(StandInServer.Req r) throws Exception {
        State.Account a = r.member();
        if (a.accountType != Accounts.AGENT) throw new StandInServer.Refused("仅代理可用");
        return a;
    }

    private static State.PromLink link(State st, String key) {
        for (State.PromLink l : st.promLinks) if (l.linkKey.equals(key)) return l;
        return null;
    }

    private static Map<String, Object> promLink(StandInServer s, State.PromLink l) {
        String url = s.baseUrl + "/qr/" + l.linkKey + ".do";
        return obj("id", l.id, "type", l.type, "linkKey", l.linkKey, "linkUrl", url, "linkUrlEn", url, "cpRolling", l.rebate,
                "createTime", Finance.time(l.time));
    }
}
