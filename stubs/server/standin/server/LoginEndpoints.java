/*
 * Keeps login data in memory for one server start (LoginState, reached through state()) and
 * answers the app's login calls from it. generateRsaKey hands out a key pair under an id, and
 * phone() later decrypts the number with that pair. The SMS route stores a six-digit code, which
 * phone login then consumes. loginAnswer issues the token and reports WeChat binding and any
 * pending account closure. New users get ids counting up from 20001.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * The login part of the backend: RSA keys for the phone number, SMS codes (written to the log as
 * "sent"), phone and one-click login, WeChat login by union id with an invitation code, the
 * invitation codes, WeChat binding, the recall of an account closure, the protocols, the country
 * codes and the QR login confirmation.
 */
public class LoginEndpoints implements Endpoints {
    private final SecureRandom random = new SecureRandom();
    private static final String[][] COUNTRIES = {
            {"1", "China", "中国", "CN", "86", "Z", "C"},
            {"2", "Hong Kong", "中国香港", "HK", "852", "X", "H"},
            {"3", "Japan", "日本", "JP", "81", "R", "J"},
            {"4", "Malaysia", "马来西亚", "MY", "60", "M", "M"},
            {"5", "Singapore", "新加坡", "SG", "65", "X", "S"},
            {"6", "United States", "美国", "US", "1", "M", "U"}};

    /**
     * The login data of one start: keys handed out, codes sent, invitation codes and WeChat ids.
     */
    public static class LoginState {
        public final Map<String, KeyPair> keys = new HashMap<>();
        /** The SMS code last sent to each phone. */
        public final Map<String, String> smsCodes = new HashMap<>();
        /** Invitation code to inviter's user id. */
        public final Map<String, String> inviteCodes = new LinkedHashMap<>();
        /** WeChat union id to user id. */
        public final Map<String, String> unionIds = new HashMap<>();
        /** Users whose account closure is pending: user id to logout id and its deadline. */
        public final Map<String, String> logoutIds = new HashMap<>();
        public final Map<String, Long> logoutDeadlines = new HashMap<>();
        /** Users who have to bind WeChat after a phone login. */
        public final List<String> mustBindWeiXin = new ArrayList<>();
        /** Visitor tokens handed out, by the device key the app sent. */
        public final Map<String, String> visitorTokens = new HashMap<>();
        public String defaultInviteCode;
        public int nextUserId = 20001;

        public LoginState() {
            SecureRandom random = new SecureRandom();
            String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
            defaultInviteCode = code.toString();
            inviteCodes.put(defaultInviteCode, "10001");
        }
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "/fulfillment-facade/app/user/generateRsaKey", request -> {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048, random);
            KeyPair pair = generator.generateKeyPair();
            String id = UUID.randomUUID().toString().replace("-", "");
            state(server).keys.put(id, pair);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bizId", id);
            data.put("publicKey", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
            return data;
        });

        server.route("POST", "/fulfillment-facade/sms/code/login/send", request -> {
            if (empty(request.param("validate"))) {
                throw new StandInServer.Failure(20101, "请先完成安全验证");
            }
            String phone = phone(server, request.param("phone"), request.param("country"));
            String code = String.format("%06d", random.nextInt(1000000));
            state(server).smsCodes.put(phone, code);
            server.log("SMS to " + phone + ": 验证码 " + code);
            return "发送成功";
        });

        server.route("POST", "/fulfillment-facade/app/user/phone/login", request -> {
            LoginState login = state(server);
            String phone = phone(server, request.param("phone"), request.param("country"));
            String codeSource = request.param("codeSource");
            // One-click login passes here as soon as the GeeTest token JSON has a non-empty
            // process_id and token. The token is never checked with the GeeTest service, which is
            // where a one-click token is normally verified.
            if ("3".equals(codeSource) && !empty(request.param("geeTestToken"))) {
                JsonObject token = JsonParser.parseString(request.param("geeTestToken")).getAsJsonObject();
                if (empty(token.has("process_id") ? token.get("process_id").getAsString() : null)
                        || empty(token.has("token") ? token.get("token").getAsString() : null)) {
                    throw new StandInServer.Failure(20102, "一键登录校验失败");
                }
            } else {
                String code = request.param("code");
                if (code == null || !code.equals(login.smsCodes.get(phone))) {
                    throw new StandInServer.Failure(20103, "验证码错误");
                }
            }
            State.User user = server.state.userByPhone(phone);
            String invite = request.param("staffFlowInviteCode");
            String unionId = request.param("unionId");
            if (user == null) {
                if (empty(invite) && !empty(unionId)) {
                    // A new learner signing in for a WeChat account still needs an inviter: the app
                    // asks for an invitation code, then logs in again with the same SMS code.
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("unionId", unionId);
                    throw new StandInServer.Failure(20000, "请填写邀请码", data);
                }
                if (!empty(invite) && inviter(login, invite) == null) {
                    throw new StandInServer.Failure(20104, "无效邀请码");
                }
                user = newUser(server, phone);
            }
            login.smsCodes.remove(phone);
            if (!empty(unionId)) {
                login.unionIds.put(unionId, user.userId);
            }
            return loginAnswer(server, user);
        });

        server.route("POST", "/leke/api/wx/login", request -> {
            LoginState login = state(server);
            String code = request.param("code");
            if (empty(code)) {
                throw new StandInServer.Failure(20105, "微信授权失败");
            }
            // codeSource 1: the union id of an earlier WeChat sign-in; else a WeChat code.
            String unionId = "1".equals(request.param("codeSource")) ? code : "wx_" + Integer.toHexString(code.hashCode());
            String userId = login.unionIds.get(unionId);
            if (userId == null) {
                String invite = request.param("staffFlowInviteCode");
                if (empty(invite)) {
                    // A WeChat account no user has bound: the app asks for a phone number to bind it to.
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("unionId", unionId);
                    throw new StandInServer.Failure(20012, "请绑定手机号", data);
                }
                if (inviter(login, invite) == null) {
                    throw new StandInServer.Failure(20104, "无效邀请码");
                }
                State.User user = newUser(server, null);
                login.unionIds.put(unionId, user.userId);
                userId = user.userId;
            }
            return loginAnswer(server, server.state.users.get(userId));
        });

        server.route("GET", "/leke/api/invite/code/change", request -> {
            String inviter = inviter(state(server), request.param("code") == null ? "" : request.param("code"));
            if (inviter == null) {
                throw new StandInServer.Failure(20104, "邀请码不存在");
            }
            State.User user = server.state.users.get(inviter);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nickname", user.nickname);
            data.put("headImgUrl", user.avatar);
            return data;
        });

        server.route("GET", "/fulfillment-facade/app/user/getUserId", request -> {
            // The mini program the course tools open in WeChat, with the learner's page in it.
            State.User user = server.state.requireUser(request);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", user.userId);
            data.put("miniProgramName", "gh_standin_course");
            data.put("miniProgramLink", "pages/course/index?userId=" + user.userId);
            return data;
        });

        server.route("GET", "/leke/api/default/registered/invite/code", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("defaultInviteCode", state(server).defaultInviteCode);
            return data;
        });

        server.route("POST", "/core-facade-admin/api/user/detail/bind/wx", request -> {
            State.User user = server.state.requireUser(request);
            if (empty(request.param("code"))) {
                throw new StandInServer.Failure(20105, "微信授权失败");
            }
            // As in the WeChat login, the code is hashed instead of being exchanged with WeChat
            // for the account's union id. A later WeChat login with a new code from the same
            // account gets a different id and does not find this binding.
            String unionId = "wx_" + Integer.toHexString(request.param("code").hashCode());
            state(server).unionIds.put(unionId, user.userId);
            state(server).mustBindWeiXin.remove(user.userId);
            return unionId;
        });

        server.route("PUT", "/fulfillment-facade/app/func/logout/account/cancel", request -> {
            State.User user = server.state.requireUser(request);
            LoginState login = state(server);
            String logoutId = request.param("logoutId");
            if (logoutId == null || !logoutId.equals(login.logoutIds.get(user.userId))) {
                throw new StandInServer.Failure(20106, "未找到注销申请");
            }
            login.logoutIds.remove(user.userId);
            login.logoutDeadlines.remove(user.userId);
            return new LinkedHashMap<>();
        });

        server.route("POST", "/leke/api/getToken", request -> {
            String key = request.param("key");
            if (empty(key)) {
                throw new StandInServer.Failure(20107, "缺少设备标识");
            }
            String token = "visitor-" + UUID.randomUUID().toString().replace("-", "");
            state(server).visitorTokens.put(key, token);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", token);
            data.put("userTags", List.of("visitor"));
            return data;
        });

        server.route("GET", "/fulfillment-facade/app/func/query/protocol", request -> {
            server.state.files.put("user_agreement.html", page("用户协议"));
            server.state.files.put("privacy_agreement.html", page("隐私协议"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userAgreementUrl", server.baseUrl() + "/files/user_agreement.html");
            data.put("privacyAgreementUrl", server.baseUrl() + "/files/privacy_agreement.html");
            return data;
        });

        server.route("GET", "/fulfillment-facade/api/common/region/countryPhoneCode", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String name = request.param("name");
            for (String[] row : COUNTRIES) {
                if (empty(name) || row[1].contains(name) || row[2].contains(name)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", row[0]);
                    item.put("enName", row[1]);
                    item.put("cnName", row[2]);
                    item.put("countryCode", row[3]);
                    item.put("phoneCode", row[4]);
                    item.put("cnFirst", row[5]);
                    item.put("enFirst", row[6]);
                    list.add(item);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("defaultData", list);
            return data;
        });

        // The two addresses a scanned login QR code hands the app (see ILoginService.toConfirmLogin).
        server.route("GET", "/fulfillment-facade/app/user/qr/login/agree", request -> {
            server.state.requireUser(request);
            server.log("QR login " + request.param("ticket") + " agreed");
            return new LinkedHashMap<>();
        });
        server.route("GET", "/fulfillment-facade/app/user/qr/login/refuse", request -> {
            server.state.requireUser(request);
            server.log("QR login " + request.param("ticket") + " refused");
            return new LinkedHashMap<>();
        });
    }

    /**
     * Marks the user's account as closing: the closure takes effect at the deadline unless recalled.
     */
    public static String closeAccount(StandInServer server, String userId, long deadline) {
        String logoutId = UUID.randomUUID().toString().replace("-", "");
        state(server).logoutIds.put(userId, logoutId);
        state(server).logoutDeadlines.put(userId, deadline);
        return logoutId;
    }

    /** The inviter's user id for an invitation code, whatever its case, or null. */
    private static String inviter(LoginState login, String code) {
        return login.inviteCodes.get(code.toUpperCase());
    }

    private static LoginState state(StandInServer server) {
        return server.state.part(LoginState.class);
    }

    private Map<String, Object> loginAnswer(StandInServer server, State.User user) {
        LoginState login = state(server);
        String unionId = null;
        for (Map.Entry<String, String> e : login.unionIds.entrySet()) {
            if (e.getValue().equals(user.userId)) {
                unionId = e.getKey();
            }
        }
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("access_token", server.state.issueToken(user));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", user.userId);
        data.put("name", user.nickname);
        data.put("phone", user.phone);
        data.put("innerRes", token);
        data.put("isBind", login.mustBindWeiXin.contains(user.userId));
        data.put("unionId", unionId);
        String logoutId = login.logoutIds.get(user.userId);
        data.put("logoutFlag", logoutId != null);
        if (logoutId != null) {
            Map<String, Object> logout = new LinkedHashMap<>();
            logout.put("logoutId", logoutId);
            logout.put("effectiveTime", login.logoutDeadlines.get(user.userId));
            logout.put("currSysTime", System.currentTimeMillis());
            data.put("logoutApplyVO", logout);
        }
        return data;
    }

    private State.User newUser(StandInServer server, String phone) {
        LoginState login = state(server);
        State.User user = new State.User(String.valueOf(login.nextUserId++), phone == null ? "" : phone);
        user.nickname = "学员" + (phone == null || phone.length() < 4 ? user.userId : phone.substring(phone.length() - 4));
        server.state.users.put(user.userId, user);
        return user;
    }

    /**
     * The phone number the app sent: "<key id>@<base64 of the RSA-encrypted number>", decrypted with
     * the key handed out under that id; a "+<country>" prefix is dropped (with no country, that of any
     * country of the table).
     */
    private static String phone(StandInServer server, String encrypted, String country) throws Exception {
        int at = encrypted == null ? -1 : encrypted.indexOf('@');
        KeyPair pair = at < 0 ? null : state(server).keys.get(encrypted.substring(0, at));
        if (pair == null) {
            throw new StandInServer.Failure(20107, "手机号加密信息已失效，请重试");
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        String phone = new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted.substring(at + 1))), StandardCharsets.UTF_8).trim();
        String prefix = "+" + (empty(country) ? "86" : country);
        for (String[] row : COUNTRIES) {
            // Without a country (the invitation login) the number comes as the app holds it: "+<code><number>".
            if (empty(country) && phone.startsWith("+" + row[4])) {
                prefix = "+" + row[4];
            }
        }
        if (phone.startsWith(prefix)) {
            phone = phone.substring(prefix.length());
        }
        if (!phone.matches("\\d{5,15}")) {
            throw new StandInServer.Failure(20108, "请输入正确的手机号");
        }
        return phone;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static byte[] page(String title) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>本协议说明你在使用本应用时的权利与义务。</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
