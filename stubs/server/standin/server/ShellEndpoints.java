package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The shell's endpoints: the certificate query the main screen makes at start.
 */
public class ShellEndpoints implements Endpoints {
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StandInServer server) {
        server.route("GET", "/fulfillment-facade/app/domain/sign/query/sign", request -> {
            String domain = request.param("domainUrl");
            if (domain == null || domain.isEmpty()) {
                throw new StandInServer.Failure(1, "域名不能为空");
            }
            String sign = server.state.certificates.computeIfAbsent(domain, this::fingerprint);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("domainUrl", domain);
            data.put("signContent", sign);
            return data;
        });
    }

    /**
     * A SHA-256 fingerprint (hex) of a certificate the server makes up for the domain.
     */
    private String fingerprint(String domain) {
        try {
            byte[] salt = new byte[16];
            random.nextBytes(salt);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(domain.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest(salt)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
