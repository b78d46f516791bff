package standin.server;

import com.tencent.imsdk.v2.StandInCloud;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The live rooms (com.ms.app_live): a room by id, and the server's clock for watching a live back in
 * time. The rooms stand in each live status (0 not started, 1 live, 2 replay, 3 replay forbidden);
 * their stream addresses are on this server.
 */
public class LiveEndpoints implements Endpoints {
    /** How many may watch a live (members of its IM group). */
    private static final int ROOM_MEMBERS = 100000;

    @Override
    public void register(StandInServer server) {
        server.route("GET", "/core-facade/liveRoom/getById", request -> {
            server.state.requireUser(request);
            String id = request.param("liveRoomId");
            Room room = id == null ? null : server.state.part(LiveState.class).rooms.get(id);
            if (room == null) {
                throw new StandInServer.Failure(40004, "直播间不存在");
            }
            if (room.liveStatus == 1) {
                // The live's chat room is an IM group of the IM cloud, which is set up (afresh) with
                // the IM part's data: that comes first, so the room's group stays.
                server.state.part(ImEndpoints.ImState.class);
                StandInCloud.putGroup(room.imGroupId, room.title, null, null, ROOM_MEMBERS);
            }
            server.state.files.computeIfAbsent("cover_" + room.id + ".png", name -> picture(0x3A6EA5));
            server.state.files.computeIfAbsent("lecturer_" + room.id + ".png", name -> picture(0xE08E45));
            return room.answer(server.baseUrl());
        });
        server.route("GET", "/core-facade/liveRoom/getSystemTime", request -> System.currentTimeMillis());
    }

    /**
     * A small picture of one colour (PNG), for covers and portraits.
     */
    private static byte[] picture(int rgb) {
        try {
            BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(rgb));
            g.fillRect(0, 0, 64, 36);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The rooms, by id.
     */
    public static class LiveState {
        public final Map<String, Room> rooms = new LinkedHashMap<>();

        public LiveState() {
            long now = System.currentTimeMillis();
            long hour = 3600_000L;
            add(new Room("9001", 0, 0, "产品入门直播（预告）", now + 24 * hour, now + 26 * hour));
            add(new Room("9002", 1, 0, "带货实战直播", now - hour / 2, now + hour));
            add(new Room("9003", 1, 1, "选品技巧直播（可回看）", now - hour, now + hour));
            add(new Room("9004", 2, 0, "短视频剪辑直播回放", now - 48 * hour, now - 47 * hour));
            add(new Room("9005", 2, 0, "直播话术直播回放", now - 72 * hour, now - 71 * hour));
            Room stopped = new Room("9006", 3, 0, "已停播的直播", now - 96 * hour, now - 95 * hour);
            stopped.autoReplay = 0;
            add(stopped);
            // The room the module's demo starter (LiveMainActivity) opens: a recorded one.
            add(new Room("1679436932871884852", 2, 0, "测试", now - 24 * hour, now - 23 * hour));
        }

        private void add(Room room) {
            rooms.put(room.id, room);
        }
    }

    public static class Room {
        /** The definitions every stream is offered in: name and level; the first is the original. */
        private static final String[][] DEFINITIONS = {{"原画", "1080P"}, {"高清", "720P"}, {"标清", "480P"}};
        public final String id;
        public int liveStatus;
        public final int liveType;
        public final String title;
        public final long startTime;
        public final long endTime;
        public final String imGroupId;
        public final String courseId = "501";
        public int autoReplay = 1;

        public Room(String id, int liveStatus, int liveType, String title, long startTime, long endTime) {
            this.id = id;
            this.liveStatus = liveStatus;
            this.liveType = liveType;
            this.title = title;
            this.startTime = startTime;
            this.endTime = endTime;
            this.imGroupId = "@TGS#live" + id;
        }

        /**
         * The room as the app reads it: links and definitions on this server's address.
         */
        Map<String, Object> answer(String baseUrl) {
            String watchingLink = baseUrl + "/live/" + id + ".flv";
            String replayLink = baseUrl + "/replay/" + id + ".m3u8";
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", id);
            data.put("roomName", title);
            data.put("title", title);
            data.put("imGroupId", imGroupId);
            data.put("lecturerId", "t" + id);
            data.put("lecturerNickName", "王老师");
            data.put("lecturerHeadImg", baseUrl + "/files/lecturer_" + id + ".png");
            data.put("coverImg", baseUrl + "/files/cover_" + id + ".png");
            data.put("liveStatus", liveStatus);
            data.put("liveType", liveType);
            data.put("autoReplay", autoReplay);
            data.put("courseId", courseId);
            data.put("startTime", startTime);
            data.put("endTime", endTime);
            data.put("currentMillisecondTime", System.currentTimeMillis());
            data.put("memberCount", 0);
            if (liveStatus == 1) {
                data.put("watchingLink", watchingLink);
                data.put("videoTypes", definitions(watchingLink, baseUrl + "/live/" + id + "_", ".flv"));
            } else if (liveStatus >= 2) {
                data.put("replayLink", replayLink);
                data.put("videoTypes", definitions(replayLink, baseUrl + "/replay/" + id + "_", ".m3u8"));
            }
            return data;
        }

        private static List<Map<String, Object>> definitions(String original, String prefix, String suffix) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < DEFINITIONS.length; i++) {
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("type", suffix.substring(1));
                type.put("name", DEFINITIONS[i][0]);
                type.put("level", DEFINITIONS[i][1]);
                type.put("url", i == 0 ? original : prefix + DEFINITIONS[i][1].toLowerCase() + suffix);
                list.add(type);
            }
            return list;
        }
    }
}
