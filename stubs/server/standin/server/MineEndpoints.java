/*
 * Answers the app's mine and wallet requests from memory. Each route first finds the caller with
 * requireUser, then reads or changes the MineState that the server holds, so the data lasts only
 * for one start. Codes are six random digits, stored under "userId/scene" or under the decrypted
 * phone. A passed scene check moves its key from codes to verified, and the phone change and the
 * write-off each use up that verified key. Wallets are built on first use from generated income
 * entries for last month and this month. A withdrawal moves the amount from balance to freeze and
 * adds a negative entry.
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * The mine and wallet parts of the backend: the user's detail and menus, SMS codes for the account
 * scenes (written to the log as "sent"), phone change, account check and write-off, real-name and
 * face-live info, my courses in pages, profile updates with the image upload, and the wallet:
 * detail, bound account, withdraw check, pre-withdraw, create and the balance-change list.
 */
public class MineEndpoints implements Endpoints {
    private static final String P = "/fulfillment-facade/";
    private final SecureRandom random = new SecureRandom();

    /**
     * The mine and wallet data of one start.
     */
    public static class MineState {
        /** The code last sent per "userId/scene" (the account scenes) or per phone (sms/code/send). */
        public final Map<String, String> codes = new HashMap<>();
        /** Scenes each user has passed the SMS check for: "userId/scene". */
        public final List<String> verified = new ArrayList<>();
        /** Real-name status per user id: "1" verified. */
        public final Map<String, String> realNames = new HashMap<>();
        /** The verified name per user id. */
        public final Map<String, String> names = new HashMap<>();
        public final Map<String, String> idCards = new HashMap<>();
        /** Courses of the learner, newest first. */
        public final List<Map<String, Object>> courses = new ArrayList<>();
        /** Wallet per user id. */
        public final Map<String, Wallet> wallets = new HashMap<>();
        public int uploads;

        public MineState() {
            String[] names = {"短视频运营", "直播带货", "图文种草", "账号定位", "私域运营"};
            for (int i = 1; i <= 25; i++) {
                Map<String, Object> course = new LinkedHashMap<>();
                course.put("id", "c" + i);
                course.put("courseName", names[i % names.length] + "第" + i + "期");
                int status = i % 3 == 0 ? 3 : 2;
                course.put("status", status);
                course.put("statusName", status == 2 ? "学习中" : "已结课");
                course.put("courseProcess", String.valueOf((i * 7) % 100));
                course.put("courseCoverImg", null);
                courses.add(course);
            }
        }
    }

    /**
     * A wallet: amounts in fen; entries newest first.
     */
    public static class Wallet {
        public long balance;
        public long freeze;
        public long totalIncome;
        public final List<Map<String, Object>> entries = new ArrayList<>();
        public int nextId = 1;
        public String boundNickname = "微信用户";
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", P + "app/user/detail", request -> {
            State.User user = server.state.requireUser(request);
            MineState mine = state(server);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", user.userId);
            data.put("phone", user.phone);
            data.put("name", user.nickname);
            data.put("nickName", user.nickname);
            data.put("headImgUrl", user.avatar);
            data.put("authFlag", mine.realNames.getOrDefault(user.userId, "0"));
            data.put("realName", "1".equals(mine.realNames.get(user.userId)) ? mine.names.get(user.userId) : null);
            data.put("userTags", List.of("学员"));
            return data;
        });
        server.route("GET", P + "app/menu", request -> menu(server, false));
        server.route("GET", P + "/my/center/user/menu", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mainMenuList", menu(server, false));
            data.put("myAccountMenuList", menu(server, true));
            return data;
        });
        server.route("POST", P + "sms/code/send", request -> {
            State.User user = server.state.requireUser(request);
            String phone = decryptPhone(server, request.param("phone"));
            String code = code();
            state(server).codes.put(phone, code);
            server.log("SMS to " + phone + ": 验证码 " + code + " (" + request.param("sceneCode") + ", user " + user.userId + ")");
            return null;
        });
        server.route("POST", P + "sms/code/myAccount/send", request -> {
            State.User user = server.state.requireUser(request);
            String scene = request.param("sceneCode");
            if (empty(scene)) {
                throw new StandInServer.Failure(1, "场景不能为空");
            }
            String code = code();
            state(server).codes.put(user.userId + "/" + scene, code);
            server.log("SMS to " + user.phone + ": 验证码 " + code + " (" + scene + ")");
            return null;
        });
        server.route("POST", P + "sms/code/myAccount/check", request -> {
            State.User user = server.state.requireUser(request);
            String key = user.userId + "/" + request.param("sceneCode");
            MineState mine = state(server);
            String code = request.param("smsCode");
            if (empty(code) || !code.equals(mine.codes.get(key))) {
                throw new StandInServer.Failure(20101, "验证码错误");
            }
            mine.codes.remove(key);
            mine.verified.add(key);
            return null;
        });
        server.route("PUT", P + "app/func/update/user/phone", request -> {
            State.User user = server.state.requireUser(request);
            MineState mine = state(server);
            if (!mine.verified.contains(user.userId + "/switch_phone")) {
                throw new StandInServer.Failure(20102, "请先验证原手机号");
            }
            String phone = decryptPhone(server, request.param("userPhone"));
            String code = request.param("smsCode");
            if (empty(code) || !code.equals(mine.codes.get(phone))) {
                throw new StandInServer.Failure(20101, "验证码错误");
            }
            State.User other = server.state.userByPhone(phone);
            if (other != null && other != user) {
                throw new StandInServer.Failure(20103, "该手机号已被其他账号绑定");
            }
            mine.codes.remove(phone);
            mine.verified.remove(user.userId + "/switch_phone");
            user.phone = phone;
            return null;
        });
        server.route("GET", P + "app/func/check/account/info", request -> {
            State.User user = server.state.requireUser(request);
            Wallet wallet = wallet(server, user);
            List<Map<String, Object>> checks = new ArrayList<>();
            checks.add(check("账户安全", true, "账户无异常登录"));
            checks.add(check("未完成订单", true, "没有进行中的订单"));
            boolean emptyWallet = wallet.balance == 0 && wallet.freeze == 0;
            checks.add(check("钱包余额", emptyWallet, emptyWallet ? "钱包内没有余额" : "钱包内还有 ¥" + yuan(wallet.balance + wallet.freeze) + " 未提现"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("allValid", emptyWallet);
            data.put("validList", checks);
            data.put("successList", List.of("已购课程及学习记录", "钱包明细", "班级群聊天记录"));
            data.put("limitList", emptyWallet ? List.of() : List.of("钱包内还有余额，请先提现"));
            return data;
        });
        server.route("POST", P + "app/func/logout/account/apply", request -> {
            State.User user = server.state.requireUser(request);
            MineState mine = state(server);
            if (empty(request.param("applyReason"))) {
                throw new StandInServer.Failure(1, "原因不能为空");
            }
            if (!mine.verified.remove(user.userId + "/write_off")) {
                throw new StandInServer.Failure(20102, "请先完成短信验证");
            }
            LoginEndpoints.closeAccount(server, user.userId, System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
            server.log("logout apply " + user.userId + ": " + request.param("applyReason"));
            return null;
        });
        server.route("POST", P + "api/user_asset/withdraw/authentication/get", request -> {
            State.User user = server.state.requireUser(request);
            MineState mine = state(server);
            server.state.files.put("real_name.html", ("<html><body><h3>实名认证</h3><p>" + user.userId + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            Map<String, Object> data = new LinkedHashMap<>();
            String flag = mine.realNames.getOrDefault(user.userId, "0");
            data.put("flag", flag);
            data.put("name", "1".equals(flag) ? mine.names.get(user.userId) : null);
            String idCard = mine.idCards.get(user.userId);
            data.put("idCard", idCard == null ? null : idCard.substring(0, 3) + "*************" + idCard.substring(16));
            data.put("authenticationPage", server.baseUrl() + "/files/real_name.html");
            return data;
        });
        server.route("POST", P + "api/user_asset/withdraw/submit/user/info", request -> {
            State.User user = server.state.requireUser(request);
            String name = request.param("name");
            String idNo = request.param("idNo");
            if (empty(name) || idNo == null || !idNo.matches("\\d{17}[\\dXx]")) {
                throw new StandInServer.Failure(160010, "姓名或身份证号格式不正确");
            }
            // The face service's stand-in passes every complete order this prepares, so the order's
            // name and ID number make the learner's real-name record.
            MineState mine = state(server);
            mine.idCards.put(user.userId, idNo);
            mine.names.put(user.userId, name);
            mine.realNames.put(user.userId, "1");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("openApiAppVersion", "1.0.0");
            data.put("nonce", UUID.randomUUID().toString().replace("-", ""));
            data.put("userId", user.userId);
            data.put("orderNo", "face" + System.currentTimeMillis());
            data.put("faceId", UUID.randomUUID().toString());
            data.put("sign", Long.toHexString(random.nextLong()));
            return data;
        });
        server.route("GET", P + "app/func/query/course/list", request -> {
            server.state.requireUser(request);
            List<Map<String, Object>> courses = state(server).courses;
            int pageNo = Integer.parseInt(request.param("pageNo"));
            int pageSize = Integer.parseInt(request.param("pageSize"));
            int from = Math.min(courses.size(), Math.max(0, (pageNo - 1) * pageSize));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", new ArrayList<>(courses.subList(from, Math.min(courses.size(), from + pageSize))));
            data.put("total", courses.size());
            return data;
        });
        server.route("POST", P + "app/util/uploadOssImg", request -> {
            server.state.requireUser(request);
            byte[] file = filePart(request);
            if (file == null || file.length == 0) {
                throw new StandInServer.Failure(1, "上传文件为空");
            }
            String name = "upload_" + (++state(server).uploads) + "_" + UUID.randomUUID().toString().substring(0, 8);
            server.state.files.put(name, file);
            return server.baseUrl() + "/files/" + name;
        });
        server.route("PUT", P + "app/func/update/user/info", request -> {
            State.User user = server.state.requireUser(request);
            String nickName = request.param("nickName");
            String head = request.param("headImgUrl");
            if (nickName == null && head == null) {
                throw new StandInServer.Failure(1, "没有要修改的信息");
            }
            if (nickName != null) {
                if (nickName.trim().isEmpty()) {
                    throw new StandInServer.Failure(1, "昵称为空");
                }
                user.nickname = nickName;
            }
            if (head != null) {
                user.avatar = head;
            }
            return null;
        });

        // ---- wallet ----
        String w = P + "api/user_asset/withdraw/";
        server.route("POST", w + "wallet/detail", request -> {
            Wallet wallet = wallet(server, server.state.requireUser(request));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalBalance", yuan(wallet.balance + wallet.freeze));
            data.put("balance", yuan(wallet.balance));
            data.put("freezeAmount", yuan(wallet.freeze));
            data.put("currentMonthIncome", yuan(monthIncome(wallet)));
            data.put("totalIncome", yuan(wallet.totalIncome));
            return data;
        });
        server.route("POST", w + "wallet/config", request -> {
            server.state.requireUser(request);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("minAmount", "1.00");
            data.put("maxAmount", "50000.00");
            data.put("deductionRate", "0.6%");
            return data;
        });
        server.route("GET", w + "getBandAccount", request -> {
            Wallet wallet = wallet(server, server.state.requireUser(request));
            server.state.files.put("bind_account.html", "<html><body><h3>绑定提现账号</h3></body></html>".getBytes(StandardCharsets.UTF_8));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("accountBindStatus", wallet.boundNickname == null ? "0" : "1");
            data.put("nickName", wallet.boundNickname);
            data.put("accountBindPage", server.baseUrl() + "/files/bind_account.html");
            return data;
        });
        server.route("POST", w + "checkUserWalletInfo", request -> {
            Wallet wallet = wallet(server, server.state.requireUser(request));
            if (wallet.boundNickname == null) {
                throw new StandInServer.Failure(160009, "请先绑定提现账号");
            }
            if (wallet.balance <= 0) {
                throw new StandInServer.Failure(160011, "暂无可提现余额");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("canWithdraw", true);
            return data;
        });
        server.route("POST", w + "preUserWithdraw", request -> {
            Wallet wallet = wallet(server, server.state.requireUser(request));
            long amount = fen(request.param("amount"));
            if (amount <= 0 || amount > wallet.balance) {
                throw new StandInServer.Failure(160012, "提现金额不正确");
            }
            long fee = Math.round(amount * 0.006);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("amount", yuan(amount));
            data.put("deductionRate", "0.6%");
            data.put("serviceFee", yuan(fee));
            data.put("receiveAmount", yuan(amount - fee));
            data.put("videoUrl", server.baseUrl() + "/files/withdraw_fee.mp4");
            return data;
        });
        server.route("POST", w + "create", request -> {
            State.User user = server.state.requireUser(request);
            Wallet wallet = wallet(server, user);
            MineState mine = state(server);
            String key = user.userId + "/withdraw_submit";
            String code = request.param("smsCode");
            if (empty(code) || !code.equals(mine.codes.get(key))) {
                throw new StandInServer.Failure(20101, "验证码错误");
            }
            long amount = fen(request.param("amount"));
            if (amount <= 0 || amount > wallet.balance) {
                throw new StandInServer.Failure(160012, "提现金额不正确");
            }
            mine.codes.remove(key);
            wallet.balance -= amount;
            wallet.freeze += amount;
            addEntry(wallet, LocalDateTime.now(), "提现", -amount);
            return true;
        });
        server.route("POST", w + "wallet/balance_change/list", request -> {
            Wallet wallet = wallet(server, server.state.requireUser(request));
            int size = request.param("size") == null ? 20 : Integer.parseInt(request.param("size"));
            String operate = request.param("operateType");
            List<Map<String, Object>> entries = wallet.entries;
            int from;
            int to;
            if (operate == null) {
                String ym = request.param("year") + "-" + request.param("month");
                from = 0;
                while (from < entries.size() && ((String) entries.get(from).get("ym")).compareTo(ym) > 0) {
                    from++;
                }
                to = Math.min(entries.size(), from + size);
            } else {
                int at = indexOf(entries, request.param("id"));
                if (at < 0) {
                    throw new StandInServer.Failure(1, "明细不存在");
                }
                if ("1".equals(operate)) {
                    from = at + 1;
                    to = Math.min(entries.size(), from + size);
                } else {
                    to = at;
                    from = Math.max(0, to - size);
                }
            }
            return group(entries.subList(from, to));
        });
    }

    private static MineState state(StandInServer server) {
        return server.state.part(MineState.class);
    }

    /**
     * The user's wallet, seeded on first use with two months of income entries.
     */
    private Wallet wallet(StandInServer server, State.User user) {
        return state(server).wallets.computeIfAbsent(user.userId, id -> {
            Wallet wallet = new Wallet();
            LocalDateTime lastMonth = LocalDateTime.now().minusMonths(1).withDayOfMonth(20).withHour(12);
            List<Object[]> seed = new ArrayList<>();
            for (int i = 0; i < 12; i++) {
                seed.add(new Object[]{lastMonth.minusHours(i * 30L), "推广奖励", 1000L + i * 50});
            }
            LocalDateTime monthStart = LocalDateTime.now().withDayOfMonth(1).withHour(0).withMinute(0);
            long span = java.time.Duration.between(monthStart, LocalDateTime.now()).toMinutes();
            for (int i = 0; i < 14; i++) {
                seed.add(new Object[]{monthStart.plusMinutes(span * (i + 1) / 15), "课程分佣", 2000L + i * 100});
            }
            seed.sort((a, b) -> ((LocalDateTime) a[0]).compareTo((LocalDateTime) b[0]));
            for (Object[] row : seed) {
                long amount = (Long) row[2];
                wallet.balance += amount;
                wallet.totalIncome += amount;
                addEntry(wallet, (LocalDateTime) row[0], (String) row[1], amount);
            }
            return wallet;
        });
    }

    private static void addEntry(Wallet wallet, LocalDateTime time, String name, long amount) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", "f" + (wallet.nextId++));
        entry.put("ym", String.format("%04d-%02d", time.getYear(), time.getMonthValue()));
        entry.put("itemName", name);
        entry.put("amount", (amount >= 0 ? "+" : "-") + yuan(Math.abs(amount)));
        entry.put("incomesType", amount >= 0 ? 1 : 2);
        entry.put("createTimeStr", time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        entry.put("balance", yuan(wallet.balance));
        wallet.entries.add(0, entry);
    }

    private static long monthIncome(Wallet wallet) {
        String ym = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM"));
        long sum = 0;
        for (Map<String, Object> e : wallet.entries) {
            if (ym.equals(e.get("ym")) && Integer.valueOf(1).equals(e.get("incomesType"))) {
                sum += fen(((String) e.get("amount")).substring(1));
            }
        }
        return sum;
    }

    private static int indexOf(List<Map<String, Object>> entries, String id) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).get("id").equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Consecutive entries of one month become one group: {year, month, userWalletDetails}.
     */
    private static List<Map<String, Object>> group(List<Map<String, Object>> entries) {
        List<Map<String, Object>> groups = new ArrayList<>();
        Map<String, Object> current = null;
        for (Map<String, Object> e : entries) {
            String ym = (String) e.get("ym");
            if (current == null || !ym.equals(current.get("ym"))) {
                current = new LinkedHashMap<>();
                current.put("ym", ym);
                current.put("year", ym.substring(0, 4));
                current.put("month", String.valueOf(Integer.parseInt(ym.substring(5))));
                current.put("userWalletDetails", new ArrayList<Map<String, Object>>());
                groups.add(current);
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> details = (List<Map<String, Object>>) current.get("userWalletDetails");
            details.add(e);
        }
        return groups;
    }

    private List<Map<String, Object>> menu(StandInServer server, boolean fixed) {
        server.state.files.put("my_orders.html", "<html><body><h3>我的订单</h3><p>暂无订单</p></body></html>".getBytes(StandardCharsets.UTF_8));
        List<Map<String, Object>> items = new ArrayList<>();
        if (fixed) {
            items.add(item("我的钱包", "4", "wallet", 1));
            items.add(item("我的课程", "1", null, 1));
            return items;
        }
        items.add(item("我的课程", "1", null, 1));
        items.add(item("我的订单", "2", server.baseUrl() + "/files/my_orders.html", 1));
        Map<String, Object> reception = item("我的接待", "3", null, 2);
        reception.put("customerServeGroupId", "2001");
        reception.put("robotId", "3001");
        reception.put("robotShuntSwitch", "1");
        items.add(reception);
        items.add(item("我的钱包", "4", "wallet", 2));
        items.get(2).put("isFirst", true);
        items.get(3).put("isLast", true);
        return items;
    }

    private static Map<String, Object> item(String name, String jumpType, String jumpUrl, int location) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", name);
        item.put("iconUrl", null);
        item.put("jumpType", jumpType);
        item.put("jumpUrl", jumpUrl);
        item.put("location", location);
        return item;
    }

    private static Map<String, Object> check(String title, boolean valid, String message) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", title);
        item.put("totalValid", valid);
        item.put("subs", List.of(Map.of("message", message)));
        return item;
    }

    private String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    /**
     * The phone number the app sent encrypted with the login part's RSA key: "<key id>@<base64>".
     */
    private static String decryptPhone(StandInServer server, String encrypted) throws Exception {
        int at = encrypted == null ? -1 : encrypted.indexOf('@');
        KeyPair pair = at < 0 ? null : server.state.part(LoginEndpoints.LoginState.class).keys.get(encrypted.substring(0, at));
        if (pair == null) {
            throw new StandInServer.Failure(20107, "手机号加密信息已失效，请重试");
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        String phone = new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted.substring(at + 1))), StandardCharsets.UTF_8).trim();
        return phone.startsWith("+86") ? phone.substring(3) : phone;
    }

    /**
     * The bytes of the first file part of a multipart/form-data body.
     */
    private static byte[] filePart(StandInServer.Request request) {
        String type = request.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        byte[] body = request.body;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        int part = text.indexOf(boundary);
        while (part >= 0) {
            int headEnd = text.indexOf("\r\n\r\n", part);
            int next = text.indexOf(boundary, part + boundary.length());
            if (headEnd < 0 || next < 0) {
                return null;
            }
            if (text.substring(part, headEnd).contains("filename=")) {
                return text.substring(headEnd + 4, next - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
            part = next;
        }
        return null;
    }

    private static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    private static long fen(String yuan) {
        if (yuan == null || yuan.isEmpty()) {
            return 0;
        }
        return Math.round(Double.parseDouble(yuan.replace(",", "")) * 100);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
