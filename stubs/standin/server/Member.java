// Stand-in for the site's backend, for runs and tests: member info and account settings.
package standin.server;

import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.ok;

final class Member {
    private Member() {}

    static void register(StandInServer s) {
        State st = s.state;
        s.on("/native/meminfo.do", r -> {
            Betting.settle(st);
            State.Account a = r.account;
            if (a == null) return ok(obj("account", "", "nickName", "", "balance", "0", "isLogin", false));
            return ok(obj("account", a.username, "nickName", a.nickName, "balance", a.balance.toPlainString(),
                    "isLogin", true, "level", "", "level_icon", "", "score", 0, "mobileMemberImg", a.avatar,
                    "accountType", a.accountType));
        });
    }
}
