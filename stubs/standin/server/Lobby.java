// Stand-in for the site's backend, for runs and tests: the game lobby's paths (games, banners,
// notices, shortcuts, popups) and the images they name.
package standin.server;

import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.ok;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Lobby {
    private Lobby() {}

    /** The lobby shortcuts: typeFlag and name. */
    private static final String[][] SHORTCUTS = {
            {"depositOne", "充值"}, {"drawOne", "提款"}, {"activityPost", "优惠活动"}, {"openLottery", "开奖结果"},
            {"memberBonusAward", "每日加奖"}, {"weekDeficit", "周周转运"}, {"guestPlay", "免费试玩"}, {"onlineService", "在线客服"},
    };

    static void register(StandInServer s) {
        State st = s.state;
        s.on("/native/all_games.do", r -> ok(games(s)));
        s.on("/native/funPlayList.do", r -> ok(List.of()));
        s.on("/native/float_imgs.do", r -> ok(List.of()));
        s.on("/native/lunbo.do", r -> {
            List<Object> out = new ArrayList<>();
            int i = 0;
            for (Lotteries.Lot l : Lotteries.ALL) {
                out.add(obj("id", ++i, "title", l.name, "titleImg", s.baseUrl + "/img/" + l.code + ".png",
                        "titleUrl", "", "jumpType", 0, "status", 2, "code", r.get("code"), "sortNo", i));
            }
            return ok(out);
        });
        s.on("/native/new_notice.do", r -> ok(notices(st)));
        s.on("/native/new_notice_v2.do", r -> ok(r.num("code", 1) == 1
                ? obj("content", "<p>本应用连接的是站点后台的替身服务器（" + s.baseUrl + "）。</p>", "title", "关于我们")
                : notices(st)));
        s.on("/native/getPopNotices.do", r -> {
            List<Object> out = new ArrayList<>();
            int i = 0;
            for (State.Notice n : st.notices) {
                if (!n.pop) continue;
                out.add(obj("sortNum", ++i, "time", n.time, "title", n.title, "content", n.content, "isIndex", true,
                        "isReg", false, "isDeposit", true, "isBet", true, "isDraw", true));
            }
            return ok(out);
        });
        s.on("/phoneIndexMenu.do", r -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < SHORTCUTS.length; i++) {
                String[] sc = SHORTCUTS[i];
                // 开奖结果 and 在线客服 link to the addresses the config gives for them
                String link = sc[0].equals("openLottery") ? st.config.get("open_bet_website_enter")
                        : sc[0].equals("onlineService") ? st.config.get("customerServiceUrlLink") : "";
                out.add(obj("menuName", sc[1], "typeFlag", sc[0], "icon", s.baseUrl + "/img/" + sc[0] + ".png",
                        "hotIcon", "", "link", link, "sortNo", i + 1, "browserOpen", false, "unLoginShow", true));
            }
            return ok(out);
        });
        s.on("/img/", r -> {
            // the name in the path (a lottery's code, a shortcut's or a promotion's Latin name), which the JDK's own fonts can draw
            String name = r.path.substring(r.path.lastIndexOf('/') + 1).replaceAll("\\.png$", "");
            return new StandInServer.Raw(image(name), "image/png");
        });
    }

    /** The lottery kinds, by lotType: the groups the lobby lists. */
    private static String kind(int lotType) {
        switch (lotType) {
            case 2: return "时时彩";
            case 3: return "赛车";
            case 4: return "快三";
            default: return "六合彩";
        }
    }

    /**
     * Lotteries (moduleCode 3) in groups, one group per kind and play version (1 official, 2 credit;
     * six-mark lotteries credit only), each listing its lotteries in subData.
     */
    static List<Map<String, Object>> games(StandInServer s) {
        List<Map<String, Object>> out = new ArrayList<>();
        int sort = 0;
        for (int version = 1; version <= 2; version++) {
            for (Lotteries.Lot l : Lotteries.ALL) {
                if (version == 1 && l.lotType == 66) continue;
                String group = "G" + l.lotType;
                Map<String, Object> game = obj("code", l.code, "name", l.name, "moduleCode", 3, "lotVersion", version,
                        "lotType", l.lotType, "czCode", l.czCode, "forwardUrl", "", "groupCode", group,
                        "lotteryIcon", s.baseUrl + "/img/" + l.code + ".png", "imgUrl", s.baseUrl + "/img/" + l.code + ".png",
                        "isPopFrame", false, "isListGame", 0, "sortNo", ++sort, "ago", l.ago());
                out.add(obj("code", group, "name", kind(l.lotType), "moduleCode", 3, "lotVersion", version,
                        "lotType", l.lotType, "czCode", l.czCode, "forwardUrl", "", "lotteryIcon", game.get("lotteryIcon"),
                        "imgUrl", game.get("imgUrl"), "isPopFrame", false, "isListGame", 0, "sortNo", sort,
                        "subData", List.of(game)));
            }
        }
        return out;
    }

    private static List<Object> notices(State st) {
        List<Object> out = new ArrayList<>();
        for (State.Notice n : st.notices) {
            out.add(obj("id", n.id, "title", n.title, "content", n.content, "updateTime", n.time, "createTime", n.time));
        }
        return out;
    }

    static byte[] image(String text) throws java.io.IOException {
        BufferedImage img = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xC0392B));
        g.fillRect(0, 0, 240, 120);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(text, 12, 70);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
