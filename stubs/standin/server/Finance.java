// Stand-in for the site's backend, for runs and tests: deposits (offline transfer and an online
// gateway that always answers unpaid), withdrawals, bank cards and the records of them.
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.ok;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class Finance {
    private Finance() {}

    static final BigDecimal MIN = new BigDecimal("10"), MAX = new BigDecimal("50000");
    /** The banks a card can be of; the add form sends the 1-based index. */
    private static final String[] BANKS = {"工商银行", "建设银行", "农业银行"};
    private static final String[] PAY_TYPES = {"在线支付", "快速入款", "银行转账"};
    static final BigDecimal USDT_RATE = new BigDecimal("7.2");
    /** Withdraw types: 1 bank card, 2 USDT address. */
    static final int BANK = 1, USDT = 2;
    /** How long a recharge coupon holds from its issue: seven days. */
    static final long COUPON_MS = 7 * 86_400_000L;

    /** The stand-in's pay channels: id, payName, iconCss, group code, group name. */
    private static final String[][] CHANNELS = {
            {"1", "银行转账", "bank", "bank", "银行转账"},
            {"2", "支付宝转账", "alipay", "ALIPAY", "支付宝"},
            {"3", "USDT", "usdt", "USDT", "USDT"},
            {"4", "在线支付", "standin", "online", "在线支付"},
    };

    static void register(StandInServer s) {
        State st = s.state;
        s.on("/native/pay_methods_v2.do", r -> {
            List<Object> fast = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                String[] c = CHANNELS[i];
                fast.add(obj("payGroup", obj("sortNo", i, "code", c[3], "payName", c[4]), "payChildren", List.of(channel(s, c))));
            }
            return ok(obj("serverStartTime", "00:00:00", "serverEndTime", "23:59:59", "bank", List.of(channel(s, CHANNELS[0])),
                    "fast", fast, "online", List.of(channel(s, CHANNELS[3])), "depositTutorialDevelop", true, "showQrCodeFirst", false));
        });
        s.on("/native/pay_methods.do", r -> ok(obj("bank", List.of(channel(s, CHANNELS[0])), "fast2", List.of(channel(s, CHANNELS[1])),
                "fast_usdt", List.of(channel(s, CHANNELS[2])), "online", List.of(channel(s, CHANNELS[3])), "depositTutorialDevelop", true)));
        s.on("/native/save_offline_charge_new.do", r -> {
            State.Account a = r.member();
            if (a.guest) return fail("试玩账号不能充值");
            String[] c = channel(r.get("payId"));
            if (c == null || c[0].equals("4")) return fail("支付方式不存在");
            BigDecimal amount = r.money("amount");
            if (c[2].equals("usdt")) {
                BigDecimal num = r.money("num");
                if (num == null || r.get("depositName").length() < 5) return fail("请输入USDT数量和交易ID");
                amount = num.multiply(USDT_RATE).setScale(2, RoundingMode.HALF_UP);
            }
            String err = checkAmount(amount);
            if (err != null) return fail(err);
            State.Coupon coupon = coupon(st, a, r, amount);
            State.Deposit d = deposit(st, a, amount, c, false);
            if (coupon != null) coupon.orderNo = d.orderNo;
            d.depositName = r.get("depositName", a.username);
            d.remark = r.get("remark");
            return ok(obj("orderid", d.orderNo, "fycode", d.orderNo.substring(d.orderNo.length() - 4), "remark", d.remark));
        });
        s.on("/native/getRechargeIntroPic.do", r -> ok(List.of()));
        s.on("/userCenter/finance/depositListWap.do", r -> ok(obj("onlineList", List.of(CHANNELS[3][2]))));
        s.on("/onlinePay/getBankListByOther.do", r -> ok(obj("bankList", List.of())));
        // The app reads the cashier list only from a reply not marked success.
        s.on("/onlinePay/checkoutCounter.do", r -> new StandInServer.Reply(false, 1, "", List.of(CHANNELS[3][2])));
        s.on("/onlinePay/checkoutCounterByType.do", r -> ok(obj("onlineList", !r.get("payType").equals(CHANNELS[3][2]) ? List.of()
                : List.of(obj("id", 4, "payName", CHANNELS[3][1], "payPlatformCode", CHANNELS[3][2], "payType", CHANNELS[3][2],
                "icon", "", "min", MIN, "max", MAX, "isFixedAmount", 0, "fixedAmount", "", "appRemark", "", "thirdWallet", false,
                "pendingOrder", false, "tutorialUrls", List.of())))));
        s.on("/m/recharge/getOnlinePayById.do", r -> ok(obj("min", MIN, "max", MAX, "isFixedAmount", 0, "fixedAmount", "",
                "appRemark", "支付在替身网关完成，订单保持未支付。", "thirdWallet", false, "payPlatformCode", CHANNELS[3][2],
                "payName", CHANNELS[3][1])));
        s.on("/onlinePay/pay.do", r -> {
            State.Account a = r.member();
            if (a.guest) return fail("试玩账号不能充值");
            BigDecimal amount = r.money("amount");
            String err = checkAmount(amount);
            if (err != null) return fail(err);
            State.Coupon coupon = coupon(st, a, r, amount);
            State.Deposit d = deposit(st, a, amount, CHANNELS[3], true);
            if (coupon != null) coupon.orderNo = d.orderNo;
            String url = s.baseUrl + "/onlinePay/gateway.do?orderNo=" + d.orderNo;
            if (st.gatewayWritesScript) url = "<script>window.location.href=\"" + url + "\"</script>";
            return ok(obj("url", url, "returnType", st.gatewayWritesScript ? "write" : "href",
                    "form_method", "post", "orderNo", d.orderNo, "dataMap", Map.of()));
        });
        StandInServer.Handler gateway = r -> {
            String no = r.get("orderNo", r.get("orderId", r.get("url").replaceAll(".*orderNo=([^&]+).*", "$1")));
            State.Deposit d = null;
            for (State.Deposit x : st.deposits) if (x.orderNo.equals(no)) d = x;
            String body = d == null ? "订单不存在" : "订单 " + d.orderNo + "，金额 " + d.money + " 元：" + (d.paid ? "已支付" : "未支付");
            return StandInServer.html("<h3>替身支付网关</h3><p>" + body + "</p>");
        };
        s.on("/onlinePay/gateway.do", gateway);
        s.on("/onlinePay/qrcodeRedirect4App.do", gateway);
        s.on("/native/pay_safari.do", gateway);
        s.on("/native/get_pending_order_detail_path.do", gateway);
        s.on("/native/get_third_wallet_info.do", r -> fail("未开通第三方钱包"));
        s.on("/native/get_third_wallet_path.do", r -> fail("未开通第三方钱包"));
        s.on("/native/pending_order_list.do", r -> {
            State.Account a = r.member();
            List<Object> out = new ArrayList<>();
            for (State.Deposit d : st.deposits) if (d.account == a && !d.paid) out.add(obj("order", d.orderNo, "money", d.money.toPlainString()));
            return ok(out);
        });
        s.on("/native/recharge_coupons_unused.do", r -> ok(obj("unused", !coupons(st, r.member(), r, 1).isEmpty())));
        s.on("/native/recharge_coupons_unused_list.do", r -> ok(obj("rechargeCouponsRecordUnusedList", coupons(st, r.member(), r, 1))));
        s.on("/native/recharge_coupons_record_page.do", r -> ok(obj("rechargeCouponsRecordPage",
                page(coupons(st, r.member(), r, r.num("status", 1)), r.num("pageNumber", 1), r.num("pageSize", 20)),
                "payTypeList", List.of(), "statusList", List.of())));
        s.on("/userCenter/finance/getDepositStrategyList.do", r -> new StandInServer.Raw(List.of()));
        s.on("/native/onlineHotTag.do", r -> ok(Map.of()));
        s.on("/native/chargeRecordList.do", r -> {
            State.Account a = r.member();
            List<Object> rows = new ArrayList<>();
            String status = r.get("status");
            String order = r.get("order");
            if (r.num("type", 0) == 1) {
                for (State.Withdraw w : st.withdraws) {
                    if (w.account != a || !within(r, w.time) || !order.isEmpty() && !w.orderNo.contains(order) || !status.isEmpty() && !status.equals("1")) continue;
                    State.BankCard c = card(a, w.cardId);
                    rows.add(0, obj("orderId", w.orderNo, "account", a.username, "createDatetime", time(w.time), "status", 1,
                            "lockFlag", 0, "money", w.money.toPlainString(), "drawMoney", w.money.toPlainString(),
                            "drawType", c == null ? BANK : Integer.parseInt(c.type), "bankName", c == null ? "-" : c.bankName,
                            "drawTypeName", "", "remark", "", "opDesc", "", "depositType", 0, "thirdWallet", false,
                            "thirdWalletName", "", "pendingOrder", false, "pendingOrderName", ""));
                }
            } else {
                for (State.Deposit d : st.deposits) {
                    String code = d.paid ? "2" : "1";
                    if (d.account != a || !within(r, d.time) || !order.isEmpty() && !d.orderNo.contains(order) || !status.isEmpty() && !status.equals(code)) continue;
                    rows.add(0, obj("orderId", d.orderNo, "account", a.username, "createDatetime", time(d.time),
                            "status", d.paid ? 2 : 1, "lockFlag", 0, "money", d.money.toPlainString(), "drawMoney", "",
                            "depositType", d.type, "opDesc", d.payName, "remark", d.remark == null || d.remark.isEmpty() ? d.depositName : d.remark, "drawType", 0,
                            "bankName", d.payName, "drawTypeName", "", "thirdWallet", false, "thirdWalletName", "",
                            "pendingOrder", !d.online && !d.paid, "pendingOrderName", d.payName));
                }
            }
            return ok(obj("rows", rows, "total", rows.size()));
        });

        s.on("/native/withdraw_show_info.do", r -> {
            State.Account a = r.member();
            BigDecimal betToday = BigDecimal.ZERO;
            for (State.Order o : st.orders) if (o.account == a) betToday = betToday.add(o.money);
            int times = 0;
            for (State.Withdraw w : st.withdraws) if (w.account == a) times++;
            return ok(obj("needAddReceiptPwd", a.withdrawPwd.isEmpty(), "needAddCommunication", a.phone.isEmpty(),
                    "needAddCard", a.cards.isEmpty(), "lastMoney", a.balance, "lastDayMoney", MAX, "lastTimes", 5 - times,
                    "dayTimes", 5, "minDrawTime", "00:00:00", "maxDrawTime", "23:59:59", "groupMinDrawMoney", MIN,
                    "groupMaxDrawMoney", MAX, "bet", obj("drawNeed", BigDecimal.ZERO, "totalBetNum", betToday),
                    "strategy", null, "stationCurrencyTypeFee", false, "stationCurrencyTypes", currencyTypes(a)));
        });
        s.on("/native/save_withdraw.do", r -> {
            State.Account a = r.member();
            if (a.guest) return fail("试玩账号不能提款");
            if (a.withdrawPwd.isEmpty()) return fail("请先设置提款密码");
            if (!a.withdrawPwd.equals(r.get("pwd"))) return fail("提款密码错误");
            State.BankCard c = card(a, r.num("bankId", -1));
            if (c == null) return fail("请选择提款账户");
            BigDecimal amount = r.money("amount");
            String err = checkAmount(amount);
            if (err != null) return fail(err);
            if (amount.compareTo(a.balance) > 0) return fail("余额不足");
            a.balance = a.balance.subtract(amount);
            State.Withdraw w = new State.Withdraw();
            w.orderNo = st.orderNo("W");
            w.account = a;
            w.money = amount;
            w.cardId = c.id;
            w.time = System.currentTimeMillis();
            st.withdraws.add(w);
            return ok(obj("orderId", w.orderNo));
        });
        s.on("/native/native_updateUserContract.do", r -> {
            State.Account a = r.member();
            if (!r.get("phone").matches("1\\d{10}")) return fail("手机号码格式不正确");
            a.phone = r.get("phone");
            return ok(null);
        });
        s.on("/native/native_checkHasUserContact.do", r -> ok(!r.member().phone.isEmpty()));
        s.on("/native/bank_list.do", r -> ok(cards(r.member(), 0)));
        s.on("/userCenter/userBank/getCanAddBankType.do", r -> {
            r.member();
            return ok(List.of(obj("typeName", "银行卡", "typeNumber", BANK), obj("typeName", "USDT", "typeNumber", USDT)));
        });
        s.on("/userCenter/userBank/addTypeInfo.do", r -> {
            State.Account a = r.member();
            int type = r.num("type", r.num("typeNumber", BANK));
            boolean bound = false;
            for (State.BankCard c : a.cards) bound |= c.type.equals(String.valueOf(type));
            return ok(obj("needPerfectContact", a.phone.isEmpty(), "hasBindTypeBefore", bound,
                    "selectList", Map.of("bankNameList", List.of(obj("key", "1", "value", BANKS[0]), obj("key", "2", "value", BANKS[1]),
                            obj("key", "3", "value", BANKS[2]))),
                    "stationCurrencyType", currencyType(a, type)));
        });
        s.on("/userCenter/userBank/updateCardSort.do", r -> {
            State.Account a = r.member();
            // The lists come as "[a, b]"; a higher sort value stands earlier.
            String[] ids = r.get("ids").replaceAll("[\\[\\]]", "").split(","), sorts = r.get("sorts").replaceAll("[\\[\\]]", "").split(",");
            if (ids.length != sorts.length) return fail("参数错误");
            for (int i = 0; i < ids.length; i++) {
                State.BankCard c = card(a, Long.parseLong(ids[i].trim()));
                if (c != null) c.sort = Integer.parseInt(sorts[i].trim());
            }
            a.cards.sort((x, y) -> Integer.compare(y.sort, x.sort));
            return ok(null);
        });
        s.on("/native/add_bankcard.do", r -> {
            State.Account a = r.member();
            if (a.guest) return fail("试玩账号不能绑定银行卡");
            int type = r.num("type", BANK);
            String no = r.get("cardNo").replace(" ", "");
            if (type == BANK && !no.matches("\\d{12,19}") || type == USDT && no.length() < 20) return fail("卡号格式不正确");
            for (State.BankCard c : a.cards) if (c.cardNo.equals(no)) return fail("该账户已绑定");
            if (a.realName.isEmpty()) a.realName = r.get("realName");
            State.BankCard c = new State.BankCard();
            c.id = st.id();
            c.type = String.valueOf(type);
            c.cardNo = no;
            int bank = r.num("bankName", 0);
            c.bankName = type == USDT ? "USDT" : bank >= 1 && bank <= BANKS.length ? BANKS[bank - 1] : "银行卡";
            c.realName = r.get("realName", a.realName);
            c.sort = a.cards.size() + 1;
            c.time = System.currentTimeMillis();
            a.cards.add(c);
            return ok(null);
        });
        s.on("/native/modify_pwd.do", r -> {
            State.Account a = r.member();
            String pwd = r.get("newPwd");
            if (!pwd.equals(r.get("okPwd"))) return fail("两次输入的密码不一致");
            if (pwd.length() < 6) return fail("密码不能少于6位");
            if (r.num("type", 1) == 2) {
                if (!a.withdrawPwd.isEmpty() && !a.withdrawPwd.equals(r.get("oldPwd"))) return fail("原提款密码错误");
                a.withdrawPwd = pwd;
            } else {
                if (!a.password.equals(r.get("oldPwd"))) return fail("原密码错误");
                a.password = pwd;
            }
            return ok(null);
        });
    }

    /** Red packets: one round an hour; a member grabs once a round, a random 1-10 yuan. */
    static void registerEvents(StandInServer s) {
        State st = s.state;
        s.on("/native/red_packet_info.do", r -> {
            long now = System.currentTimeMillis();
            State.Account a = r.account;
            String status = a == null ? "请先登录" : a.claims.getOrDefault("redpacket", -1L) == now / 3_600_000L ? "本轮已抢" : "可抢";
            StringBuilder winners = new StringBuilder();
            for (State.Account x : st.accounts.values()) {
                for (State.Claim c : x.claimRecords) {
                    if (c.kind.equals("redpacket") && c.time / 3_600_000L == now / 3_600_000L) {
                        winners.append(x.username, 0, Math.min(2, x.username.length())).append("*** ").append(c.money).append("元\n");
                    }
                }
            }
            return ok(obj("title", "整点红包", "rule", "每小时一轮，每轮每位会员可抢一次，金额 1-10 元。", "status", status,
                    "winners", winners.toString(), "countdown", (3_600_000L - now % 3_600_000L) / 1000));
        });
        s.on("/native/grab_red_packet.do", r -> {
            State.Account a = r.member();
            if (a.guest) return fail("试玩账号不能抢红包");
            long round = System.currentTimeMillis() / 3_600_000L;
            if (a.claims.getOrDefault("redpacket", -1L) == round) return fail("本轮已经抢过了");
            BigDecimal money = BigDecimal.valueOf(100 + st.random.nextInt(901), 2);
            a.claims.put("redpacket", round);
            a.balance = a.balance.add(money);
            State.Claim c = new State.Claim();
            c.kind = "redpacket";
            c.money = money;
            c.time = System.currentTimeMillis();
            a.claimRecords.add(c);
            return new StandInServer.Reply(true, 0, "抢到 " + money + " 元", obj("money", money));
        });
        s.on("/native/jijin_info.do", r -> {
            State.Account a = r.member();
            BigDecimal year = a.balance.multiply(JIJIN_RATE).setScale(2, RoundingMode.HALF_UP);
            return ok(obj("totalMoney", a.balance.toPlainString(), "yesterdayIncome", "0.00", "totalIncome", "0.00",
                    "tenThousandIncome", BigDecimal.valueOf(10000).multiply(JIJIN_RATE).divide(BigDecimal.valueOf(365), 4, RoundingMode.HALF_UP).toPlainString(),
                    "sevenDayRate", JIJIN_RATE.movePointRight(2).toPlainString() + "%",
                    "estimateMonth", year.divide(BigDecimal.valueOf(12), 2, RoundingMode.HALF_UP).toPlainString(), "estimateYear", year.toPlainString()));
        });
        s.on("/native/jijin_records.do", r -> {
            r.member();
            return ok(List.of());
        });
        s.on("/native/third_balances.do", r -> {
            r.member();
            return ok(List.of());
        });
        s.on("/native/fee_convert_records.do", r -> ok(page(r.member().transfers, r.num("pageNumber", 1), r.num("pageSize", 30))));
    }

    static final BigDecimal JIJIN_RATE = new BigDecimal("0.02");

    private static Map<String, Object> channel(StandInServer s, String[] c) {
        boolean usdt = c[2].equals("usdt");
        return obj("id", Integer.parseInt(c[0]), "payName", c[1], "iconCss", c[2], "payType", c[0].equals("4") ? "1" : "2",
                "payAlias", c[1], "icon", s.baseUrl + "/img/" + c[2] + ".png", "mobileIcon", "", "minFee", MIN.longValue(),
                "maxFee", MAX.longValue(), "sortNo", Integer.parseInt(c[0]), "status", 2,
                "receiveName", c[0].equals("4") ? "" : "替身收款人", "receiveAccount", usdt ? "TStandInUsdtAddress000000000000" : "6222000000000000" + c[0],
                "bankCard", "6222000000000000" + c[0], "card", "6222000000000000" + c[0], "bankName", c[1], "payBankName", c[1],
                "bankAddress", "替身支行", "qrCodeImg", "", "tutorialUrls", List.of(), "tutorialUrl", "", "frontLabel", "",
                "wapRemark", "", "pcRemark", "", "appRemark", "", "remark", "", "aliQrcodeStatus", 0, "aliQrcodeLink", "",
                "pendingOrder", false, "isOnlyShowIcon", 0, "isFixedAmount", 0, "bankList", "", "fixedAmount", "", "thirdWallet", false);
    }

    private static String[] channel(String id) {
        for (String[] c : CHANNELS) if (c[0].equals(id)) return c;
        return null;
    }

    /** A member's coupons of a status (1 unused, 2 used) for the request's payType (1 online, 2 fast, 3 bank; none: all). */
    private static List<Object> coupons(State st, State.Account a, StandInServer.Req r, int status) {
        List<Object> out = new ArrayList<>();
        int payType = r.num("payType", 0);
        for (State.Coupon c : st.coupons) {
            if (c.account != a || (c.orderNo == null ? 1 : 2) != status || payType != 0 && c.payType != payType) continue;
            out.add(obj("id", c.id, "couponsId", c.id, "couponsName", c.name, "denomination", c.denomination,
                    "minAmount", c.minAmount, "maxAmount", MAX, "payType", c.payType, "payChannelName", "全部通道", "payTypeNameFrontEnd", PAY_TYPES[c.payType - 1],
                    "status", status, "statusName", status == 1 ? "未使用" : "已使用", "createTime", time(c.time),
                    "expiredTime", time(c.time + COUPON_MS), "accountUsername", a.username, "depositRecordOrderId", c.orderNo == null ? "" : c.orderNo));
        }
        return out;
    }

    /** The coupon a deposit names in rechargeCouponsRecordId, null when it names none. */
    private static State.Coupon coupon(State st, State.Account a, StandInServer.Req r, BigDecimal amount) throws StandInServer.Refused {
        if (r.get("rechargeCouponsRecordId").isEmpty()) return null;
        for (State.Coupon c : st.coupons) {
            if (c.account != a || c.id != r.num("rechargeCouponsRecordId", -1)) continue;
            if (c.payType != (r.path.startsWith("/onlinePay/") ? 1 : r.get("payCode").equals("bank") ? 3 : 2)) throw new StandInServer.Refused("该优惠券不适用于此充值方式");
            if (c.orderNo != null) throw new StandInServer.Refused("该优惠券已使用");
            if (amount.compareTo(c.minAmount) < 0) throw new StandInServer.Refused("充值金额未达到优惠券最低金额" + c.minAmount + "元");
            return c;
        }
        throw new StandInServer.Refused("优惠券不存在");
    }

    private static String checkAmount(BigDecimal amount) {
        if (amount == null || amount.signum() <= 0) return "请输入正确的金额";
        if (amount.compareTo(MIN) < 0) return "最小金额为" + MIN + "元";
        if (amount.compareTo(MAX) > 0) return "最大金额为" + MAX + "元";
        return null;
    }

    private static State.Deposit deposit(State st, State.Account a, BigDecimal amount, String[] c, boolean online) {
        State.Deposit d = new State.Deposit();
        d.orderNo = st.orderNo("D");
        d.account = a;
        d.money = amount.setScale(2, RoundingMode.HALF_UP);
        d.payName = c[1];
        d.online = online;
        d.type = online ? 1 : c[2].equals("bank") ? 3 : 2;
        d.time = System.currentTimeMillis();
        st.deposits.add(d);
        return d;
    }

    static State.BankCard card(State.Account a, long id) {
        for (State.BankCard c : a.cards) if (c.id == id) return c;
        return null;
    }

    private static List<Object> cards(State.Account a, int type) {
        List<Object> out = new ArrayList<>();
        for (State.BankCard c : a.cards) {
            if (type != 0 && !c.type.equals(String.valueOf(type))) continue;
            String no = c.cardNo;
            out.add(obj("id", String.valueOf(c.id), "type", Integer.parseInt(c.type), "bankName", c.bankName,
                    "cardNoSc", no.length() > 8 ? no.substring(0, 4) + " **** **** " + no.substring(no.length() - 4) : no,
                    "realName", c.realName, "defaultTypeName", c.type.equals("2") ? "USDT" : "银行卡",
                    "defaultMobileImageUrl", "", "defaultMobileColorCode", "#C0392B", "createTime", time(c.time), "status", 2));
        }
        return out;
    }

    private static List<Object> currencyTypes(State.Account a) {
        return List.of(currencyType(a, BANK), currencyType(a, USDT));
    }

    private static Map<String, Object> currencyType(State.Account a, int type) {
        boolean usdt = type == USDT;
        List<Object> props = new ArrayList<>();
        props.add(prop("realName", "真实姓名", 1, false, null));
        if (!usdt) props.add(prop("bankName", "开户银行", 2, false, null));
        props.add(prop("cardNo", usdt ? "USDT地址" : "银行卡号", 3, true, usdt ? "^\\w{20,}$" : "^\\d{12,19}$"));
        if (!usdt) props.add(prop("bankAddress", "开户网点", 4, false, null));
        return obj("typeNumber", type, "typeName", usdt ? "USDT" : "银行卡", "rate", usdt ? USDT_RATE : BigDecimal.ONE,
                "minDraw", MIN, "maxDraw", MAX, "orderNumber", type, "limitType", 0, "tips", "", "cardList", cards(a, type),
                "mobileImageUrl", "", "pcImageUrl", "", "mobileColorCode", "#C0392B", "cardCountLimit", 5, "cardProperties", props,
                "status", 2, "origin", !usdt, "cardFeeStrategy", null, "withdrawalCount", 5);
    }

    private static Map<String, Object> prop(String key, String name, int sort, boolean recheck, String regex) {
        return obj("propertyKey", key, "propertyName", name, "propertyDom", key.equals("bankName") ? "select" : "text",
                "propertyShowWho", null, "propertyShow", true, "propertyShowSort", sort, "propertyLast", false,
                "propertyLastSort", sort, "propertyReChecked", recheck, "propertyReCheckedSort", sort, "propertyRegex", regex,
                "propertyFunc", null);
    }

    static Map<String, Object> page(List<?> all, int pageNo, int size) {
        pageNo = Math.max(1, pageNo);
        size = Math.max(1, size);
        int from = Math.min(all.size(), (pageNo - 1) * size);
        int pages = (all.size() + size - 1) / size;
        return obj("currentPageNo", pageNo, "total", all.size(), "totalPageCount", pages, "hasPre", pageNo > 1,
                "hasNext", pageNo < pages, "prePage", Math.max(1, pageNo - 1), "nextPage", Math.min(Math.max(pages, 1), pageNo + 1),
                "start", from, "pageSize", size, "rows", all.subList(from, Math.min(all.size(), from + size)));
    }

    /**
     * Whether a time lies within the request's startTime/endTime ("yyyy-MM-dd HH:mm:ss", either may be
     * absent), read in the machine's zone, in which the app builds them and time() writes; an end at
     * midnight takes in that whole day.
     */
    static boolean within(StandInServer.Req r, long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (!r.get("startTime").isEmpty() && t < f.parse(r.get("startTime")).getTime()) return false;
            if (r.get("endTime").isEmpty()) return true;
            long end = f.parse(r.get("endTime")).getTime();
            return t <= (r.get("endTime").endsWith("00:00:00") ? end + 86_400_000L - 1 : end);
        } catch (java.text.ParseException e) {
            return true;
        }
    }

    static String time(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return f.format(new Date(t));
    }
}
