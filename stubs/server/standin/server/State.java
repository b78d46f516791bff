package standin.server;

import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server's data, seeded when the server is made and changed by the writes.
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
}
