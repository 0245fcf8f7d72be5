// Stand-in for the site's backend, for runs and tests: the start chain (routes, server time, config,
// version checks) and the main screen's small paths.
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.ok;

import java.util.List;

final class StartChain {
    private StartChain() {}

    /** The config keys the app reads, and the stand-in's values for them. */
    private static final String[][] CONFIG = {
            {"mainPageVersion", "V2"}, {"version", "V2"}, {"lottery_version", "V1V2"}, {"stationCode", "x097"},
            {"charge_page_mode_switch", "v3"}, {"native_charge_version", "v2"}, {"mobilepay_version", "v1"},
            {"default_lot_code", Lotteries.ALL.get(0).code}, {"native_default_color_theme", "red"},
            {"disable_native_color_theme", ""}, {"native_style_code", "1"}, {"member_center_style_type", "v1"},
            {"online_count_fake", "100"}, {"pop_frame_show_time", "3"}, {"pay_tips_deposit_usdt_rate", "7.2"},
            {"rateback_step_offset", "0.1"}, {"fixed_rate_model", "off"}, {"fast_money_setting", "100,500,1000"},
            {"account_password_type", "1"}, {"membercenter_group_sorts", ""}, {"mainpage_module_indexs", ""},
            {"qq_custom_server_url", ""}, {"foreign_chat_room_url", ""}, {"foreign_redpacket_link", ""}, {"lottery_revoke_order_switch", "on"},
            {"switch_mid_autumn_pic_url", ""}, {"member_page_bg_url", ""}, {"member_page_logo_url", ""},
            {"mobile_station_index_logo", ""}, {"tiyu_name_custom", ""}, {"withdraw_page_introduce", ""},
            {"hint_withdraw_tips", ""}, {"front_my_recommended_tips", ""}, {"level_bar_show_select", "1"},
            {"play_introduce_show_style", "1"}, {"rob_redpacket_version", "v1"}, {"promp_link_mode_switch", "v1"},
            {"lottery_show_mode_switch", "on"}, {"switch_openresult_version", "v2"}, {"yjf", "1"},
            {"native_register_switch", "on"}, {"onoff_mobile_guest_register", "on"}, {"onoff_forum", "on"},
            {"switch_mainpage_online_count", "on"}, {"lottery_cl_bet_switch", "on"}, {"switch_level_show", "on"},
            {"onoff_payment_show_info", "on"}, {"week_deficit_onoff", "on"}, {"one_bonus_onoff", "on"},
            {"show_recommend_qrcode", "on"}, {"switch_chatroom", "on"}, {"switch_back_wap", "on"}, {"switch_back_computer", "on"},
            {"game_item_circle_little_badge_switch", "on"}, {"unread_point_showin_membertab", "on"},
            {"force_install_when_new_version", "off"}, {"go_downpage_when_update_version", "off"}, {"lunbo_interval_switch", "3"},
    };

    static void register(StandInServer s) {
        State st = s.state;
        for (String[] kv : CONFIG) st.config.put(kv[0], kv[1]);

        // two lines to the same server: by its address and by the loopback host name
        s.on("/routes/getAllRoutes.do", r -> ok(List.of(route(st, 1, s.baseUrl),
                route(st, 2, s.baseUrl.replaceFirst("//[^:/]+", "//localhost")))));
        s.on("/native/getServerTime.do", r -> ok(obj("serverTime", System.currentTimeMillis())));
        s.on("/native/config.do", r -> ok(st.config));
        s.on("/native/validAppVersion.do", r -> {
            if (st.minVersion == null) return ok(null);
            String v = appVersion(r);
            if (v == null || compare(v, st.minVersion) < 0) {
                return fail(10001, "当前版本过低，请下载最新版本（最低版本 " + st.minVersion + "）");
            }
            return ok(null);
        });
        StandInServer.Handler update = r -> {
            String cur = r.get("curVersion");
            boolean newer = !cur.isEmpty() && compare(st.latestVersion, cur) > 0;
            return ok(obj("version", st.latestVersion, "content", newer ? "新版本 " + st.latestVersion : "",
                    "url", newer ? st.latestUrl : null));
        };
        s.on("/native/updateVersion.do", update);
        s.on("/native/updateVersion_v2.do", update);
        s.on("/native/isSixMark.do", r -> ok(st.config.getOrDefault("six_mark", "off")));
        s.on("/native/online_count.do", r -> ok(st.sessions.size()));
        s.on("/native/getIp.do", r -> {
            String ip = r.ex.getRemoteAddress().getAddress().getHostAddress();
            return new StandInServer.Raw(obj("ip1", ip, "ip2", ip));
        });
        s.on("/app/download.do", r -> StandInServer.html("<h3>下载 App</h3><p>最新版本 " + st.latestVersion + "</p>"
                + (st.latestUrl.isEmpty() ? "" : "<p><a href='" + st.latestUrl + "'>下载安装包</a></p>")));
        s.on("/native/generalActivity.do", r -> ok(obj("name", "", "url", "", "imageUrl", "")));
    }

    /** The config's links to the stand-in's own pages (results, customer service, app download), once its address is known. */
    static void links(StandInServer s) {
        s.state.config.put("open_bet_website_enter", s.baseUrl + "/draws.do");
        s.state.config.put("customerServiceUrlLink", s.baseUrl + "/kefu.do");
        s.state.config.put("app_download_link_android", s.baseUrl + "/app/download.do");
    }

    private static Object route(State st, int n, String url) {
        return obj("id", n, "name", "线路" + n, "domain", url, "ip", url, "ipWhite", "", "remark", "",
                "routeType", 1, "sortNo", n, "source", 2, "ssl", url.startsWith("https") ? 1 : 0,
                "stationCode", st.config.get("stationCode"), "status", 1, "createDatetime", 0);
    }

    /** The app's version: the curVersion or version parameter, or a "version"/"appVersion" header. */
    static String appVersion(StandInServer.Req r) {
        for (String v : new String[]{r.get("curVersion"), r.header("version"), r.header("appVersion")}) {
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    /** Compares dotted versions by their numbers ("v99.9.99936" > "v1.2.3"). */
    static int compare(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }
}
