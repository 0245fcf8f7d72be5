// Stand-in for the site's backend, for runs and tests: the in-memory state of the stand-in server.
package standin.server;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Accounts, sessions and everything members make; guarded by the server's lock on this object. */
final class State {
    final SecureRandom random = new SecureRandom();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> sessions = new HashMap<>();
    final List<String> captchas = new ArrayList<>();
    final Map<String, String> config = new LinkedHashMap<>();
    final List<Deposit> deposits = new ArrayList<>();
    final List<Withdraw> withdraws = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Article> articles = new ArrayList<>();
    final List<PromLink> promLinks = new ArrayList<>();
    final List<String[]> chat = new ArrayList<>();
    /** Members' feedback: account name and text. */
    final List<String[]> feedbacks = new ArrayList<>();
    String minVersion;
    /** Online pay answers with a page whose script sends the browser to the gateway (returnType write). */
    boolean gatewayWritesScript;
    String latestVersion = "v1.0.0";
    String latestUrl = "";
    long nextId = 1000;

    static final class Account {
        final String username;
        String password;
        String withdrawPwd = "";
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        final boolean guest;
        int accountType = 1;
        String nickName = "";
        String realName = "";
        String phone = "";
        String email = "";
        String qq = "";
        String wechat = "";
        String avatar = "";
        String parent;
        final long created = System.currentTimeMillis();
        final List<BankCard> cards = new ArrayList<>();
        final Map<String, String> extension = new LinkedHashMap<>();
        final List<Mail> mails = new ArrayList<>();
        final Map<String, Long> claims = new HashMap<>();
        final List<Claim> claimRecords = new ArrayList<>();
        final List<Object> transfers = new ArrayList<>();
        final java.util.Set<Long> followed = new java.util.HashSet<>();

        Account(String username, String password, boolean guest) {
            this.username = username;
            this.password = password;
            this.guest = guest;
        }
    }

    static final class BankCard {
        long id;
        String bankName, cardNo, realName, type;
        int sort;
        long time;
    }

    static final class Deposit {
        String orderNo;
        Account account;
        BigDecimal money;
        String payName, depositName, remark;
        long time;
        boolean online, paid;
        /** The record's depositType: 1 online, 2 fast (快速入款), 3 bank transfer (银行转账). */
        int type;
    }

    /** A recharge coupon; orderNo is the deposit it went with, null while unused. */
    static final class Coupon {
        long id;
        Account account;
        String name;
        BigDecimal denomination, minAmount;
        int payType;
        long time;
        String orderNo;
    }

    static final class Withdraw {
        String orderNo;
        Account account;
        BigDecimal money;
        long cardId;
        long time;
    }

    static final class Order {
        String orderNo;
        Account account;
        String lotCode, lotName, qiHao, playCode, playName, haoMa, cell;
        int multiple = 1, count = 1, mode = 1;
        BigDecimal money, odds, win;
        boolean credit, settled;
        long time;
    }

    static final class Notice {
        long id;
        String title, content;
        long time;
        boolean pop;
    }

    static final class Mail {
        long id;
        String title, content, sender;
        long time;
        boolean read;
    }

    static final class Article {
        long id;
        long parentId;
        String lotCode, title, content, author;
        long time;
        int views;
        final List<Article> comments = new ArrayList<>();
        final java.util.Set<String> followers = new java.util.HashSet<>();
    }

    static final class PromLink {
        long id;
        Account owner;
        String linkKey;
        int type;
        String rebate;
        long time;
    }

    static final class Claim {
        String kind;
        BigDecimal money, basis;
        long time;
    }

    State() {
        notice("欢迎", "欢迎使用本站。", true);
        notice("公告", "本站为演示替身服务器，所有数据只保存在内存中。", true);
    }

    long id() { return ++nextId; }

    String orderNo(String prefix) { return prefix + System.currentTimeMillis() + (nextId++ % 1000); }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String login(Account a) {
        String t = token();
        sessions.put(t, a);
        return t;
    }

    void notice(String title, String content, boolean pop) {
        Notice n = new Notice();
        n.id = id();
        n.title = title;
        n.content = content;
        n.time = System.currentTimeMillis();
        n.pop = pop;
        notices.add(n);
    }

    void mail(Account a, String title, String content) {
        Mail m = new Mail();
        m.id = id();
        m.title = title;
        m.content = content;
        m.sender = "系统";
        m.time = System.currentTimeMillis();
        a.mails.add(0, m);
    }

    boolean markPaid(String orderNo) {
        for (Deposit d : deposits) {
            if (d.orderNo.equals(orderNo) && !d.paid) {
                d.paid = true;
                d.account.balance = d.account.balance.add(d.money);
                mail(d.account, "充值到账", "订单 " + orderNo + " 已到账 " + d.money + " 元。");
                return true;
            }
        }
        return false;
    }
}
