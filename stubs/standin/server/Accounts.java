// Stand-in for the site's backend, for runs and tests: log in, register, guest accounts, captcha and
// log out. The session token goes back as the SESSION cookie and as accessToken.
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.ok;

import java.math.BigDecimal;

final class Accounts {
    private Accounts() {}

    /** Account types as the member info reports them. */
    static final int MEMBER = 1, AGENT = 2, GUEST = 6;

    static void register(StandInServer s) {
        State st = s.state;
        s.on("/native/login.do", r -> {
            StandInServer.Reply bad = checkCaptcha(st, r);
            if (bad != null) return bad;
            State.Account a = st.accounts.get(r.get("username").trim());
            if (a == null || !a.password.equals(r.get("password"))) return fail("用户名或密码错误");
            return session(st, a);
        });
        s.on("/native/register.do", r -> {
            StandInServer.Reply bad = checkCaptcha(st, r);
            if (bad != null) return bad;
            String name = r.get("username").trim();
            String pwd = r.get("password");
            if (!name.matches("[A-Za-z0-9_]{4,16}")) return fail("用户名须为4-16位字母或数字");
            if (pwd.length() < 6) return fail("密码不能少于6位");
            if (!r.get("rpassword", pwd).equals(pwd)) return fail("两次输入的密码不一致");
            if (st.accounts.containsKey(name)) return fail("用户名已存在");
            State.Account a = new State.Account(name, pwd, false);
            a.realName = r.get("realName");
            a.phone = r.get("phone");
            String link = r.get("linkKey", r.get("promoCode"));
            for (State.PromLink l : st.promLinks) {
                if (l.linkKey.equals(link)) {
                    a.parent = l.owner.username;
                    a.accountType = l.type == 2 ? AGENT : MEMBER;
                }
            }
            st.accounts.put(name, a);
            st.mail(a, "欢迎", "欢迎加入，" + name + "。");
            return session(st, a);
        });
        s.on("/native/guest_register.do", r -> {
            String name;
            do { name = "guest" + (10000 + st.random.nextInt(90000)); } while (st.accounts.containsKey(name));
            State.Account a = new State.Account(name, st.token().substring(0, 10), true);
            a.accountType = GUEST;
            a.balance = new BigDecimal("2000.00");
            st.accounts.put(name, a);
            return session(st, a);
        });
        s.on("/native/logout.do", r -> {
            if (r.token != null) st.sessions.remove(r.token);
            return ok(null);
        });
        s.on("/native/valid_code.do", r -> {
            String code = String.valueOf(1000 + st.random.nextInt(9000));
            st.captchas.add(code);
            if (st.captchas.size() > 20) st.captchas.remove(0);
            return new StandInServer.Raw(Lobby.image(code), "image/png");
        });
    }

    private static StandInServer.Reply session(State st, State.Account a) {
        StandInServer.Reply rep = ok(obj("account", a.username, "accountType", a.accountType, "isGuest", a.guest));
        rep.setSession = st.login(a);
        return rep;
    }

    /** A captcha code, when sent, must be one the stand-in drew; each code is used once. */
    private static StandInServer.Reply checkCaptcha(State st, StandInServer.Req r) {
        String code = r.get("verifyCode");
        if (code.isEmpty()) return null;
        return st.captchas.remove(code.trim()) ? null : fail("验证码错误");
    }
}
