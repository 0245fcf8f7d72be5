// Stand-in for the site's backend, for runs and tests: forum, station mail, feedback, promotions, help
// centre and the bet records.
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.ok;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Content {
    private Content() {}

    /** The third-party record paths; the stand-in has no third-party games, so their lists are empty. */
    private static final String[] THIRD_PARTY_RECORDS = {"/native/real_order_list.do", "/native/egame_order_list.do",
            "/native/pt_egame_order_list.do", "/native/qt_egame_order_list.do", "/native/chessOrderList.do",
            "/native/fish/orderList.do", "/native/esport/orderList.do", "/native/third_sport_order_list.do"};

    static void register(StandInServer s) {
        State st = s.state;
        s.on("/m/v2/forum/groups.do", r -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Lotteries.ALL.size(); i++) {
                Lotteries.Lot l = Lotteries.ALL.get(i);
                out.add(obj("groupTitle", l.name, "id", i + 1L, "lotCode", l.code));
            }
            return new StandInServer.Raw(out);
        });
        s.on("/m/v2/forum/allLastNew.do", r -> {
            List<Object> out = new ArrayList<>();
            for (int i = st.articles.size() - 1; i >= 0 && out.size() < 10; i--) out.add(article(st.articles.get(i)));
            return new StandInServer.Raw(out);
        });
        s.on("/m/v2/forum/getArticleByTypeForPage.do", r -> {
            String type = r.get("type", "ALL").toUpperCase();
            String user = r.account == null ? "" : r.account.username;
            List<State.Article> hits = new ArrayList<>();
            for (int i = st.articles.size() - 1; i >= 0; i--) {
                State.Article a = st.articles.get(i);
                if (!r.get("lotCode").isEmpty() && !a.lotCode.equals(r.get("lotCode"))) continue;
                boolean keep = type.equals("FOLLOW") ? a.followers.contains(user)
                        : type.equals("MY") ? a.author.equals(user)
                        : type.equals("BEST") || type.equals("RECOMMEND") ? best(a)
                        : type.equals("HOT") ? a.views + a.comments.size() * 5 >= 10 : true;
                if (keep) hits.add(a);
            }
            if (type.equals("HOT")) hits.sort((x, y) -> Integer.compare(y.views + y.comments.size() * 5, x.views + x.comments.size() * 5));
            int size = Math.max(1, r.num("pageSize", 20)), page = Math.max(1, r.num("pageNumber", 1));
            List<Object> rows = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) rows.add(article(hits.get(i)));
            return new StandInServer.Raw(obj("total", hits.size(), "rows", rows));
        });
        s.on("/m/v2/forum/getArticleDetail.do", r -> {
            State.Article a = find(st, r.num("articleId", -1));
            if (a == null) return new StandInServer.Raw(List.of());
            a.views++;
            String user = r.account == null ? "" : r.account.username;
            List<Object> out = new ArrayList<>();
            out.add(detail(a, user));
            for (State.Article c : a.comments) out.add(detail(c, user));
            return new StandInServer.Raw(out);
        });
        s.on("/m/v2/forum/follow.do", r -> {
            State.Account me = r.member();
            State.Article a = find(st, r.num("id", -1));
            if (a == null) return fail("文章不存在");
            if (r.num("isFollow", 1) == 1) a.followers.add(me.username);
            else a.followers.remove(me.username);
            return ok(null);
        });
        s.on("/m/v2/forum/newMain.do", r -> {
            State.Account me = r.member();
            int group = r.num("groupId", 0);
            if (group < 1 || group > Lotteries.ALL.size()) return fail("版块不存在");
            if (r.get("title").trim().isEmpty() || r.get("content").trim().isEmpty()) return fail("标题和内容不能为空");
            State.Article a = post(st, me, r.get("title").trim(), r.get("content"));
            a.lotCode = Lotteries.ALL.get(group - 1).code;
            st.articles.add(a);
            return ok(obj("id", a.id));
        });
        s.on("/m/v2/forum/newChild.do", r -> {
            State.Account me = r.member();
            State.Article parent = find(st, r.num("parentArticleId", -1));
            if (parent == null) return fail("文章不存在");
            if (r.get("content").trim().isEmpty()) return fail("内容不能为空");
            State.Article c = post(st, me, "", r.get("content"));
            c.parentId = parent.id;
            c.lotCode = parent.lotCode;
            parent.comments.add(c);
            if (Boolean.parseBoolean(r.get("isFollow"))) parent.followers.add(me.username);
            return ok(obj("id", c.id));
        });

        s.on("/native/msg_list.do", r -> {
            State.Account a = r.member();
            List<Object> rows = new ArrayList<>();
            for (State.Mail m : a.mails) {
                rows.add(obj("id", m.id, "title", m.title, "message", m.content, "sender", m.sender,
                        "createTime", Finance.time(m.time), "status", m.read ? 2 : 1));
            }
            return ok(Finance.page(rows, r.num("pageNumber", 1), r.num("pageSize", 20)));
        });
        s.on("/native/msg_read.do", r -> {
            State.Account a = r.member();
            for (State.Mail m : a.mails) if (ids(r).contains(String.valueOf(m.id)) || r.get("ids").equals("all")) m.read = true;
            return ok(unread(a));
        });
        s.on("/native/msg_delete.do", r -> {
            State.Account a = r.member();
            a.mails.removeIf(m -> ids(r).contains(String.valueOf(m.id)));
            return ok(unread(a));
        });
        s.on("/native/unread_msg_count.do", r -> ok(r.account == null ? 0 : unread(r.account)));
        s.on("/native/feedback.do", r -> {
            State.Account a = r.member();
            if (a.guest) return fail("试玩账号不能提交反馈");
            String content = r.get("content").trim();
            if (content.isEmpty()) return fail("请输入反馈内容");
            st.feedbacks.add(new String[]{a.username, content});
            return ok(null);
        });

        // 在线客服 (the config's customerServiceUrlLink): the member's messages to the site, kept with the
        // feedback, and a form for a new one
        s.on("/kefu.do", r -> {
            if (r.account == null) return StandInServer.html("<h3>在线客服</h3><p>请先登录。</p>");
            String text = r.get("message").trim();
            if (!text.isEmpty()) st.feedbacks.add(new String[]{r.account.username, text});
            StringBuilder html = new StringBuilder("<h3>在线客服</h3>");
            for (String[] m : st.feedbacks) {
                if (m[0].equals(r.account.username)) html.append("<p>").append(Betting.escape(m[1])).append("</p>");
            }
            return StandInServer.html(html + "<form method='post'><input name='message'/><button>发送</button></form>");
        });

        s.on("/native/activeType_info.do", r -> ok(List.of(obj("id", 1, "sort", 1, "stationId", 1, "status", 2, "typeName", "返利活动"))));
        s.on("/native/active_info.do", r -> ok(List.of(
                active(s, 1, "bonus", "每日加奖", "当天投注额的 " + pct(Member.BONUS_RATE) + "，每天可领取一次。"),
                active(s, 2, "deficit", "周周转运", "本周已结算投注净亏损的 " + pct(Member.DEFICIT_RATE) + "，每周可领取一次。"))));
        s.on("/m/v2/userHelp.do", r -> {
            String[][] topics = {
                    {"如何充值", "充值金额 " + Finance.MIN + " - " + Finance.MAX + " 元；转账订单提交后等待确认到账。"},
                    {"如何提款", "先绑定提款账户并设置提款密码；每天可提款 5 次，单笔 " + Finance.MIN + " - " + Finance.MAX + " 元。"},
                    {"开奖规则", "各彩种按固定周期开奖，每期在结束前 " + Lotteries.CLOSE_MS / 1000 + " 秒封盘并开奖。"}};
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < topics.length; i++) {
                out.add(obj("id", i + 1, "code", i + 1, "title", topics[i][0], "content", "<p>" + topics[i][1] + "</p>",
                        "sortNum", i + 1, "status", 2, "stationId", 1, "updateTime", "", "overTime", "", "levelGroups", "",
                        "bet", false, "deposit", false, "draw", false, "index", false, "reg", false, "messageFlag", false));
            }
            return new StandInServer.Raw(out);
        });

        StandInServer.Handler h5 = r -> {
            StringBuilder rules = new StringBuilder();
            for (Lotteries.Lot l : Lotteries.ALL) {
                rules.append("'").append(l.code).append("':'").append(l.name).append("：每 ").append(l.periodMs / 1000)
                        .append(" 秒一期，开出 ").append(l.balls).append(" 个号码（").append(l.min).append("-").append(l.max)
                        .append("）；定位胆每注 2 元，中一个位置奖金 ").append(Betting.OFFICIAL_BONUS).append(" 元。',");
            }
            return StandInServer.html("<div id='c'></div><script>var rules={" + rules + "};var h=location.hash,"
                    + "c=document.getElementById('c'),m=h.match(/code=([A-Za-z0-9]+)/);"
                    + "c.innerHTML=m&&rules[m[1]]?rules[m[1]]:h.indexOf('help_center')>=0?'请在帮助中心查看各项说明。':'该活动未开启。';"
                    + "</script>");
        };
        s.on("/m/v2/index.do", h5);
        s.on("/m/v2/index3.do", h5);
        s.on("/index3.do", h5);
        s.on("/native/verify.do", r -> StandInServer.html("<p>无需验证。</p>"));

        s.on("/native/platform_list.do", r -> ok(obj("real", List.of(), "egame", List.of(), "chess", List.of(),
                "fish", List.of(), "esport", List.of(), "thirdSport", List.of())));
        for (String path : THIRD_PARTY_RECORDS) {
            s.on(path, r -> {
                r.member();
                return ok(obj("total", 0, "rows", List.of(), "aggsData", obj("bettingMoneyCount", "0", "winMoneyCount", "0")));
            });
        }
        s.on("/native/lottery_order_list.do", r -> {
            State.Account a = r.member();
            Betting.settle(st);
            List<Object> rows = new ArrayList<>();
            // the stand-in takes no chase-number bets, so the chase query (zhuiHao) lists none
            if (Boolean.parseBoolean(r.get("zhuiHao"))) return ok(Finance.page(rows, 1, r.num("pageSize", 20)));
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                State.Order o = st.orders.get(i);
                if (o.account != a || !Finance.within(r, o.time) || !o.orderNo.contains(r.get("orderId"))
                        || !r.get("lotCode").isEmpty() && !o.lotCode.equals(r.get("lotCode"))) continue;
                if (!r.get("status").isEmpty() && r.num("status", 0) != status(o)) continue;
                rows.add(order(o));
            }
            return ok(Finance.page(rows, r.num("pageNumber", 1), r.num("pageSize", 20)));
        });
        s.on("/native/lottery_order_detail.do", r -> {
            State.Account a = r.member();
            Betting.settle(st);
            for (State.Order o : st.orders) if (o.account == a && o.orderNo.equals(r.get("orderId"))) return ok(order(o));
            return fail("订单不存在");
        });
        s.on("/native/cancel_order.do", r -> {
            State.Account a = r.member();
            for (State.Order o : st.orders) {
                if (o.account != a || !o.orderNo.equals(r.get("orderId"))) continue;
                Lotteries.Lot l = Lotteries.get(o.lotCode);
                if (o.settled || !o.qiHao.equals(l.qiHao(l.open(System.currentTimeMillis())))) return fail("该期已封盘，不能撤单");
                st.orders.remove(o);
                a.balance = a.balance.add(o.money);
                return ok(obj("balance", a.balance));
            }
            return fail("订单不存在");
        });
    }

    private static State.Article post(State st, State.Account me, String title, String content) {
        State.Article a = new State.Article();
        a.id = st.id();
        a.title = title;
        a.content = content;
        a.author = me.username;
        a.time = System.currentTimeMillis();
        return a;
    }

    private static State.Article find(State st, long id) {
        for (State.Article a : st.articles) if (a.id == id) return a;
        return null;
    }

    /** An article with three replies or more counts as recommended and best. */
    private static boolean best(State.Article a) { return a.comments.size() >= 3; }

    private static String nick(State.Article a) { return a.author.length() > 2 ? a.author.substring(0, 2) + "***" : a.author; }

    private static Map<String, Object> article(State.Article a) {
        return obj("id", a.id, "lotCode", a.lotCode, "createDatetime", a.time, "parentForumArticle", a.parentId == 0,
                "nickName", nick(a), "replyCounts", a.comments.size(), "title", a.title, "viewCount", a.views,
                "groupName", Lotteries.get(a.lotCode).name);
    }

    private static Map<String, Object> detail(State.Article a, String user) {
        return obj("id", a.id, "lotCode", a.lotCode, "createDatetime", a.time, "nickName", nick(a), "title", a.title,
                "content", a.content, "viewCount", a.views, "isFollow", a.followers.contains(user) ? 1 : 0,
                "isRecommend", best(a) ? 1 : 0, "isBest", best(a) ? 1 : 0, "parentForumArticle", a.parentId == 0);
    }

    private static List<String> ids(StandInServer.Req r) { return List.of(r.get("ids", r.get("id")).split(",")); }

    private static int unread(State.Account a) {
        int n = 0;
        for (State.Mail m : a.mails) if (!m.read) n++;
        return n;
    }

    private static String pct(BigDecimal rate) { return rate.movePointRight(2).stripTrailingZeros().toPlainString() + "%"; }

    private static Map<String, Object> active(StandInServer s, long id, String picture, String title, String content) {
        return obj("id", id, "title", title, "content", "<p>" + content + "</p>", "titleImgUrl", s.baseUrl + "/img/" + picture + ".png",
                "overTime", 0, "updateTime", System.currentTimeMillis(), "readFlag", 0, "status", 2, "typeId", 1, "sort", id);
    }

    /** 1 not drawn, 2 won, 3 lost. */
    private static int status(State.Order o) { return !o.settled ? 1 : o.win.signum() > 0 ? 2 : 3; }

    private static Map<String, Object> order(State.Order o) {
        Lotteries.Lot l = Lotteries.get(o.lotCode);
        long n = l.index(o.qiHao, System.currentTimeMillis());
        return obj("orderId", o.orderNo, "lotCode", o.lotCode, "lotName", o.lotName, "lotType", l.lotType,
                "lotVersion", o.credit ? 2 : 1, "qiHao", o.qiHao, "playCode", o.playCode, "playName", o.playName,
                "oddsCode", o.credit ? o.cell : o.playCode, "haoMa", o.haoMa, "openHaoMa", o.settled ? l.haoMa(n) : "",
                "buyMoney", o.money.toPlainString(), "buyZhuShu", o.count, "multiple", o.multiple, "model", o.mode,
                "buyOdds", o.odds.toPlainString(), "kickback", "0", "winOdds", o.odds.toPlainString(),
                "winZhuShu", o.settled && o.win.signum() > 0 ? 1 : 0, "winMoney", o.settled ? o.win.toPlainString() : "0",
                "createTime", Finance.time(o.time), "status", status(o));
    }
}
