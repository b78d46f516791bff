// Stand-in for FastKV's FastKVConfig (io.fastkv, not served by Maven Central): the global logger and
// the executor that writes stores to disk, with only the members this app calls.
package io.fastkv;

import java.util.concurrent.Executor;

public final class FastKVConfig {
    static volatile FastKV.Logger sLogger;
    static volatile Executor sExecutor;

    private FastKVConfig() {
    }

    public static void setLogger(FastKV.Logger logger) {
        sLogger = logger;
    }

    public static void setExecutor(Executor executor) {
        sExecutor = executor;
    }
}
