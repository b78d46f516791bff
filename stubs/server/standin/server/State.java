package standin.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's data, seeded when the server is made (or reset) and changed by the writes.
 * Each part of the backend keeps its own data in a part object (see {@link #part}); the accounts
 * and their tokens are shared by all parts.
 */
public class State {
    /**
     * Files served under /files/&lt;name&gt;.
     */
    public final Map<String, byte[]> files = new HashMap<>();
    /**
     * Certificate fingerprints by domain, made on first request.
     */
    public final Map<String, String> certificates = new HashMap<>();
    /**
     * The accounts by user id, seeded with one learner.
     */
    public final Map<String, User> users = new LinkedHashMap<>();
    /**
     * Issued tokens and the user id each belongs to.
     */
    public final Map<String, String> tokens = new HashMap<>();
    private final Map<Class<?>, Object> parts = new HashMap<>();

    public State() {
        User learner = new User("10001", "13800000001");
        learner.nickname = "学员小明";
        users.put(learner.userId, learner);
    }

    public static class User {
        public final String userId;
        public String phone;
        public String nickname;
        public String avatar;
        /** A banned account: its requests get the server's ban answer (code 20008). */
        public boolean banned;

        public User(String userId, String phone) {
            this.userId = userId;
            this.phone = phone;
        }
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /**
     * A new token for the user.
     */
    public String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.userId);
        return token;
    }

    /**
     * The user whose token the request carries (Authorization, with or without "Bearer "), or null.
     */
    public User userOf(StandInServer.Request request) {
        String auth = request.header("Authorization");
        if (auth == null) {
            return null;
        }
        String token = auth.startsWith("Bearer ") ? auth.substring(7) : auth;
        String userId = tokens.get(token.trim());
        return userId == null ? null : users.get(userId);
    }

    /**
     * The signed-in user of the request, or the server's "token invalid" answer (code 1002), or
     * its ban answer (code 20008).
     */
    public User requireUser(StandInServer.Request request) {
        User user = userOf(request);
        if (user == null) {
            throw new StandInServer.Failure(1002, "登录过期,请重新登录");
        }
        if (user.banned) {
            throw new StandInServer.Failure(20008, "您的账号已被封禁");
        }
        return user;
    }

    /**
     * The data of one part of the backend, made (with its seed) on first use after each reset.
     */
    @SuppressWarnings("unchecked")
    public <T> T part(Class<T> type) {
        return (T) parts.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
