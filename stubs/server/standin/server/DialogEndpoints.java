package standin.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The boxes the app shows after login (com.ms.dialog): the welcome box, shown until the learner
 * has been welcomed, and the anti-fraud notice, offered until the learner has clicked it; the
 * clicks are recorded.
 */
public class DialogEndpoints implements Endpoints {

    @Override
    public void register(StandInServer server) {
        // welcomeFlag 0: the learner has not been welcomed yet (the app then shows its welcome box).
        server.route("GET", "/fulfillment-facade/course/home/query", request -> {
            State.User user = server.state.requireUser(request);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("welcomeFlag", welcomeFlag(server, user));
            return data;
        });
        server.route("GET", "/fulfillment-facade/user/welcome", request -> {
            State.User user = server.state.requireUser(request);
            server.state.part(DialogState.class).welcomed.add(user.userId);
            server.log("welcomed " + user.userId);
            return null;
        });
        server.route("GET", "/fulfillment-facade/app/box/antiFraud/info", request -> {
            State.User user = server.state.requireUser(request);
            DialogState boxes = server.state.part(DialogState.class);
            Box box = boxes.antiFraud;
            server.state.files.computeIfAbsent(box.image, name -> picture(0xC0392B));
            server.state.files.computeIfAbsent(box.page, name ->
                    "<html><body><h3>防诈骗提醒</h3><p>请勿向陌生人转账。</p></body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", box.id);
            data.put("boxType", box.boxType);
            data.put("noticeType", box.noticeType);
            data.put("image", server.baseUrl() + "/files/" + box.image);
            data.put("jumpType", box.jumpType);
            data.put("jumpData", server.baseUrl() + "/files/" + box.page);
            data.put("needBox", box.boxType == 1 || !boxes.clickedBy(box.id).contains(user.userId));
            return data;
        });
        server.route("POST", "/fulfillment-facade/app/box/clickBox", request -> {
            State.User user = server.state.requireUser(request);
            JsonObject body = request.json();
            String id = body.has("id") && !body.get("id").isJsonNull() ? body.get("id").getAsString() : null;
            String clickType = body.has("clickType") && !body.get("clickType").isJsonNull() ? body.get("clickType").getAsString() : null;
            DialogState boxes = server.state.part(DialogState.class);
            if (id == null || !id.equals(boxes.antiFraud.id)) {
                throw new StandInServer.Failure(1, "弹窗不存在");
            }
            if (!"1".equals(clickType) && !"2".equals(clickType)) {
                throw new StandInServer.Failure(1, "点击类型错误");
            }
            boxes.clickedBy(id).add(user.userId);
            boxes.clicks.add(user.userId + " " + id + " " + clickType);
            server.log("box click " + id + " clickType=" + clickType + " by " + user.userId);
            return null;
        });
    }

    /**
     * 0 until the user has been welcomed, then 1 (for any part answering the course home query).
     */
    public static int welcomeFlag(StandInServer server, State.User user) {
        return server.state.part(DialogState.class).welcomed.contains(user.userId) ? 1 : 0;
    }

    /**
     * A small picture of one colour (PNG).
     */
    private static byte[] picture(int rgb) {
        try {
            BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(rgb));
            g.fillRect(0, 0, 300, 400);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Box {
        public final String id = UUID.randomUUID().toString().replace("-", "");
        /**
         * 1: shown on every start; else until clicked.
         */
        public int boxType = 0;
        public String noticeType = "antiFraud";
        /**
         * 1: the image opens the page inside the app.
         */
        public int jumpType = 1;
        public String image = "anti_fraud_" + id + ".png";
        public String page = "anti_fraud_" + id + ".html";
    }

    /**
     * The welcomed users, the anti-fraud box, and the clicks reported ("user id clickType").
     */
    public static class DialogState {
        public final Set<String> welcomed = new HashSet<>();
        public final Box antiFraud = new Box();
        public final Map<String, Set<String>> clicked = new HashMap<>();
        public final List<String> clicks = new ArrayList<>();

        Set<String> clickedBy(String id) {
            return clicked.computeIfAbsent(id, k -> new HashSet<>());
        }
    }
}
