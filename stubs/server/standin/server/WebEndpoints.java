package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * The app update's endpoint (app_update): the latest version the server offers, with the APK it
 * serves under /files/. Web pages, downloads and opened files need nothing else from the server:
 * the files they fetch are served from {@link State#files}.
 */
public class WebEndpoints implements Endpoints {

    /**
     * The version on offer; tests change it (forced, no package, no newer version).
     */
    public static class UpdateState {
        public String versionNum = "9.9.0";
        public String updateInfo = "1. 课程页面全新改版\n2. 修复已知问题，提升稳定性";
        /** 1: a forced update. */
        public int wheMust = 0;
        /** Name under /files/ of the APK; null offers no package. */
        public String packageName = "app-release-9.9.0.apk";
        public byte[] apk = fakeApk(256 * 1024);
        public String webUrl = "";
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "/fulfillment-facade/api/appVersion/versionUpdate", request -> {
            UpdateState offer = server.state.part(UpdateState.class);
            String installed = request.param("version");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("versionNum", offer.versionNum);
            data.put("updateInfo", offer.updateInfo);
            data.put("wheMust", offer.wheMust);
            data.put("isUpdate", compareVersions(offer.versionNum, installed) > 0);
            String packageUrl = "";
            if (offer.packageName != null && !offer.packageName.isEmpty()) {
                server.state.files.put(offer.packageName, offer.apk);
                packageUrl = server.baseUrl() + "/files/" + offer.packageName;
            }
            data.put("packageUrl", packageUrl);
            data.put("webUrl", offer.webUrl);
            return data;
        });
    }

    /**
     * Compares dotted version names part by part ("1.10.0" is newer than "1.9.2"); a missing
     * version counts as the oldest.
     */
    static int compareVersions(String a, String b) {
        String[] left = a == null ? new String[0] : a.trim().split("\\.");
        String[] right = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? number(left[i]) : 0;
            int r = i < right.length ? number(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * Bytes standing for a package: a zip's local-header signature, then filler.
     */
    private static byte[] fakeApk(int size) {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        bytes[0] = 'P';
        bytes[1] = 'K';
        bytes[2] = 3;
        bytes[3] = 4;
        return bytes;
    }
}
