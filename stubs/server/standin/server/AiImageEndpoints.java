/*
 * Registers five POST routes, and each one first resolves the user and then reads AiState through
 * server.state.part. Attempts left and the generation history are both keyed by user id, bookId,
 * productId and categoryId, and a key with no entry counts as having the full number of attempts.
 * Generating checks the category and the count, then spends one attempt. It then builds a prompt
 * from the request and the next generation number, and stores perGeneration PNGs in the server's
 * file map, each one named and drawn from the MD5 of that prompt plus its index. The other routes
 * read this state back: support and whether any generation exists, the last generation, all
 * generations newest first and paged by pageNo and pageSize, and the attempts left.
 */
package standin.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

/**
 * AI pictures of the picture library (com.ms.app_course.ui.aiimage): whether a category supports
 * them and whether the learner made some, the generation itself (pictures drawn from the prompt the
 * request makes: course, film, category and the learner's attempt), the last result, the whole
 * history in pages, and the attempts left (per learner, course, film and category).
 */
public class AiImageEndpoints implements Endpoints {

    @Override
    public void register(StandInServer server) {
        server.route("POST", "/fulfillment-facade/materiel/getAiImgInfo", request -> {
            State.User user = server.state.requireUser(request);
            AiState ai = server.state.part(AiState.class);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("support", ai.supported.contains(request.param("categoryId")));
            info.put("generated", !ai.generations(user, request).isEmpty());
            return info;
        });
        server.route("POST", "/fulfillment-facade/materiel/generateAiImg", request -> {
            State.User user = server.state.requireUser(request);
            AiState ai = server.state.part(AiState.class);
            if (!ai.supported.contains(request.param("categoryId"))) {
                throw new StandInServer.Failure(312001, "该类型暂不支持生成智能图片～");
            }
            String key = AiState.key(user, request);
            int left = ai.remaining.getOrDefault(key, ai.attempts);
            if (left <= 0) {
                throw new StandInServer.Failure(312002, "生成次数已用完");
            }
            ai.remaining.put(key, left - 1);
            List<Generation> generations = ai.generations(user, request);
            String prompt = request.param("bookId") + "/" + request.param("productId") + "/" + request.param("categoryId")
                    + "/" + user.userId + "#" + (generations.size() + 1);
            Generation generation = new Generation();
            for (int i = 0; i < ai.perGeneration; i++) {
                String name = "ai_" + hex(prompt + ":" + i).substring(0, 16) + ".png";
                server.state.files.put(name, draw(prompt + ":" + i));
                generation.pictures.add(name);
            }
            generations.add(generation);
            server.log("ai images generated " + request.param("categoryId") + " " + generation.pictures.size() + " left " + (left - 1));
            return items(server, generation.pictures, generations.size());
        });
        server.route("POST", "/fulfillment-facade/materiel/getLastGenerateAiImg", request -> {
            State.User user = server.state.requireUser(request);
            List<Generation> generations = server.state.part(AiState.class).generations(user, request);
            return generations.isEmpty() ? new ArrayList<>()
                    : items(server, generations.get(generations.size() - 1).pictures, generations.size());
        });
        server.route("POST", "/fulfillment-facade/materiel/getAllAiImg", request -> {
            State.User user = server.state.requireUser(request);
            List<Generation> generations = server.state.part(AiState.class).generations(user, request);
            List<Object> all = new ArrayList<>();
            for (int g = generations.size() - 1; g >= 0; g--) {
                all.addAll(items(server, generations.get(g).pictures, g + 1));
            }
            int size = Integer.parseInt(request.param("pageSize"));
            int from = Math.min(all.size(), (Integer.parseInt(request.param("pageNo")) - 1) * size);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", all.subList(from, Math.min(all.size(), from + size)));
            return data;
        });
        server.route("POST", "/fulfillment-facade/materiel/getRemainDownLoadNum", request -> {
            State.User user = server.state.requireUser(request);
            AiState ai = server.state.part(AiState.class);
            return ai.remaining.getOrDefault(AiState.key(user, request), ai.attempts);
        });
    }

    private static List<Object> items(StandInServer server, List<String> pictures, int generation) {
        List<Object> list = new ArrayList<>();
        for (String name : pictures) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", name.substring(0, name.length() - 4));
            item.put("title", "智能图" + generation + "-" + (list.size() + 1));
            item.put("ossUrl", server.baseUrl() + "/files/" + name);
            item.put("ossAbb", server.baseUrl() + "/files/" + name);
            item.put("viewUrl", server.baseUrl() + "/files/" + name);
            list.add(item);
        }
        return list;
    }

    /**
     * A 64x64 PNG drawn from the prompt's digest: a background colour and bands of further colours.
     */
    static byte[] draw(String prompt) {
        byte[] digest = digest(prompt);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(digest[0] & 0xFF, digest[1] & 0xFF, digest[2] & 0xFF));
        g.fillRect(0, 0, 64, 64);
        for (int band = 0; band < 4; band++) {
            int at = 3 + band * 3;
            g.setColor(new Color(digest[at] & 0xFF, digest[at + 1] & 0xFF, digest[at + 2] & 0xFF));
            g.fillRect(0, 8 + band * 14, 64, 6);
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] digest(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : digest(text)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    static class Generation {
        final List<String> pictures = new ArrayList<>();
    }

    public static class AiState {
        /** The picture library categories that support AI pictures. */
        final Set<String> supported = new TreeSet<>();
        /** Attempts a learner has for a course, film and category; pictures a generation makes. */
        public int attempts = 3;
        public int perGeneration = 4;
        /** Attempts left and the generations, by learner, course, film and category. */
        final Map<String, Integer> remaining = new LinkedHashMap<>();
        final Map<String, List<Generation>> history = new LinkedHashMap<>();

        public AiState() {
            supported.add("mc1");
        }

        static String key(State.User user, StandInServer.Request request) {
            return user.userId + "|" + request.param("bookId") + "|" + request.param("productId") + "|" + request.param("categoryId");
        }

        List<Generation> generations(State.User user, StandInServer.Request request) {
            return history.computeIfAbsent(key(user, request), k -> new ArrayList<>());
        }
    }
}
