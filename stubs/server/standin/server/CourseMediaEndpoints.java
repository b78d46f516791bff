package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The course media (com.ms.app_course players and materials): the video progress report, the
 * course materials of c100 in two categories to download (a poster image and a handout), and its publicity
 * materials in two categories, shared by the learners; the picture library of the course.
 */
public class CourseMediaEndpoints implements Endpoints {

    @Override
    public void register(StandInServer server) {
        // The time watched (seconds) of a video: the furthest is kept for the task's video list.
        server.route("POST", "/fulfillment-facade/course/user/video/finish/report", request -> {
            server.state.requireUser(request);
            server.state.part(CourseEndpoints.CourseState.class).watched.merge(request.param("videoId"), Integer.parseInt(request.param("reportTime")), Math::max);
            server.log("progress reported " + request.param("videoId") + " " + request.param("reportTime"));
            return null;
        });
        server.route("GET", "/fulfillment-facade/leke/app/materiel/newList", request ->
                materials(server, request, request.param("projectId"), null));
        server.route("GET", "/fulfillment-facade/book/material/category/detailList", request ->
                materials(server, request, request.param("bookId"), request.param("categoryId")));
        server.route("GET", "/fulfillment-facade/book/material/category/list", request -> {
            server.state.requireUser(request);
            List<Object> list = new ArrayList<>();
            for (String[] c : server.state.part(MediaState.class).materialCategories) {
                if (c[0].equals(request.param("bookId"))) {
                    Map<String, Object> category = new LinkedHashMap<>();
                    category.put("id", c[1]);
                    category.put("categoryName", c[2]);
                    list.add(category);
                }
            }
            return list;
        });
        // The picture library of a course and film: its categories are the material categories.
        server.route("GET", "/fulfillment-facade/book/material/category/total", request -> {
            server.state.requireUser(request);
            return String.valueOf(server.state.part(MediaState.class).pictures);
        });
        server.route("GET", "/fulfillment-facade/book/material/category/page", request -> {
            server.state.requireUser(request);
            int pictures = server.state.part(MediaState.class).pictures;
            int size = Integer.parseInt(request.param("pageSize"));
            int from = (Integer.parseInt(request.param("pageNo")) - 1) * size;
            List<Object> list = new ArrayList<>();
            for (int i = from; i < Math.min(pictures, from + size); i++) {
                String name = "picture_" + request.param("categoryId") + "_" + i + ".png";
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", request.param("categoryId") + "_" + i);
                item.put("title", "剧照" + (i + 1));
                item.put("ossUrl", file(server, name));
                item.put("ossAbb", file(server, name.replace(".png", "_abb.png")));
                item.put("viewUrl", file(server, name));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", list);
            return data;
        });
        server.route("GET", "/fulfillment-facade/material/category/by-projectId", request -> {
            server.state.requireUser(request);
            List<Object> types = new ArrayList<>();
            for (String[] t : server.state.part(MediaState.class).publicityTypes) {
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("id", t[0]);
                type.put("name", t[1]);
                types.add(type);
            }
            return types;
        });
        server.route("GET", "/fulfillment-facade/material/by-projectId", request ->
                publicityPage(server, request, null));
        server.route("GET", "/fulfillment-facade/material/by-classificationId", request ->
                publicityPage(server, request, request.param("classificationId")));
        server.route("POST", "/fulfillment-facade/material/share", request -> {
            server.state.requireUser(request);
            MediaState media = server.state.part(MediaState.class);
            media.shares.merge(request.param("id"), 1, Integer::sum);
            server.log("publicity shared " + request.param("id"));
            return null;
        });
    }

    /**
     * The materials of a course, of one category or all.
     */
    private static Map<String, Object> materials(StandInServer server, StandInServer.Request request, String course, String category) {
        server.state.requireUser(request);
        List<Object> list = new ArrayList<>();
        for (String[] m : server.state.part(MediaState.class).materials) {
            if (m[0].equals(course) && (category == null || category.equals(m[1]))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", m[2]);
                item.put("title", m[3]);
                item.put("ossUrl", file(server, m[4]));
                item.put("sort", list.size() + 1);
                item.put("videoSize", m[5]);
                item.put("content", m[6]);
                list.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    /**
     * A page (pageNo from 1, pageSize) of the publicity materials, of one category or all.
     */
    private static Map<String, Object> publicityPage(StandInServer server, StandInServer.Request request, String type) {
        server.state.requireUser(request);
        MediaState media = server.state.part(MediaState.class);
        List<Object> all = new ArrayList<>();
        for (String[] p : media.publicity) {
            if (type != null && !type.equals(p[1])) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", p[0]);
            item.put("content", p[2]);
            item.put("createDate", "2026-12-01 10:00");
            item.put("flag", "1");
            item.put("forwards", media.shares.getOrDefault(p[0], 0));
            List<String> images = new ArrayList<>();
            for (String name : p[3].split(",")) {
                file(server, name);
                images.add(name);
            }
            item.put("imgUrl", images);
            item.put("path", server.baseUrl() + "/files/");
            all.add(item);
        }
        int size = Integer.parseInt(request.param("pageSize"));
        int from = Math.min(all.size(), (Integer.parseInt(request.param("pageNo")) - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", all.subList(from, Math.min(all.size(), from + size)));
        return data;
    }

    /**
     * The file under this name: a picture for images, else a few bytes of the named type.
     */
    private static String file(StandInServer server, String name) {
        if (name.endsWith(".png")) {
            return CourseEndpoints.picture(server, name, name.hashCode() & 0xFFFFFF);
        }
        server.state.files.computeIfAbsent(name, n -> ("%PDF-1.4 " + n).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return server.baseUrl() + "/files/" + name;
    }

    public static class MediaState {
        /** Course id, category id, id, title, file, size, blurb. */
        final List<String[]> materials = new ArrayList<>();
        /** Course id, id, name. */
        final List<String[]> materialCategories = new ArrayList<>();
        /** Category id, name. */
        final List<String[]> publicityTypes = new ArrayList<>();
        /** Id, category id, text, images. */
        final List<String[]> publicity = new ArrayList<>();
        public final Map<String, Integer> shares = new LinkedHashMap<>();
        /** The pictures of each category of the picture library. */
        public int pictures = 12;

        public MediaState() {
            materialCategories.add(new String[]{"c100", "mc1", "开业素材"});
            materialCategories.add(new String[]{"c100", "mc2", "日常运营"});
            materials.add(new String[]{"c100", "mc1", "m1", "门店海报", "material_poster.png", "0.2MB", "海报配文：新店开业，全场八折"});
            materials.add(new String[]{"c100", "mc2", "m2", "开课讲义", "material_handout.pdf", "1.1MB", ""});
            publicityTypes.add(new String[]{"pt1", "门店实拍"});
            publicityTypes.add(new String[]{"pt2", "学员作品"});
            publicity.add(new String[]{"p1", "pt1", "开业活动现场", "pub_p1_a.png,pub_p1_b.png,pub_p1_c.png"});
            publicity.add(new String[]{"p2", "pt2", "学员的第一条爆款视频", "pub_p2_a.png"});
        }
    }
}
