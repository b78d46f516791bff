package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.StandInCloud;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM part of the backend: the user's IM account and signature, group chats (joining, chat
 * type, tools, mute tips, suggested questions, relearning, private chats, announcements), C2C chat
 * status, group and member mutes, and the chat series for forwarding. When it issues a user's
 * signature it hands the IM cloud (the IM SDK stand-in's StandInCloud) the user and their groups.
 */
public class ImEndpoints implements Endpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One group chat the backend knows, with its course and members. */
    public static class Group {
        public final String groupChatNo;
        public final String name;
        public final String leadsId;
        public String courseId = "c100";
        /** The series of courses the group belongs to (its id in {@link ImState#series}). */
        public String seriesId = "s1";
        /** 1 open, 2 ended. */
        public int status = 1;
        public int maxMembers = 500;
        public boolean allMuted;
        /** The private chat with the teacher; empty when the course has ended. */
        public boolean privateChatOpen = true;
        public final Map<String, Integer> members = new LinkedHashMap<>();

        public Group(String groupChatNo, String name, String leadsId) {
            this.groupChatNo = groupChatNo;
            this.name = name;
            this.leadsId = leadsId;
        }
    }

    /** The IM data: teachers, series, groups, C2C chats that have ended, private chats, announcements read. */
    public static class ImState {
        public final Map<String, Group> groups = new LinkedHashMap<>();
        public final Map<String, String> teachers = new LinkedHashMap<>();
        /** The other learners in the groups. */
        public final Map<String, String> classmates = new LinkedHashMap<>();
        public final List<String> endedC2C = new ArrayList<>();
        public final List<String> announcementsRead = new ArrayList<>();
        public final List<String> staff = new ArrayList<>();
        public final Map<String, String> sigs = new LinkedHashMap<>();
        /** The series of courses by id, with their names. */
        public final Map<String, String> series = new LinkedHashMap<>();
        /** The private chats with the teacher made so far, and the group each was made from. */
        public final Map<String, String> privateChats = new LinkedHashMap<>();

        public ImState() {
            teachers.put("im_t1", "王老师");
            teachers.put("im_t2", "李助教");
            classmates.put("im_20001", "学员小红");
            classmates.put("im_20002", "学员小刚");
            series.put("s1", "短视频运营系列");
            series.put("s2", "直播带货系列");
            Group a = new Group("g1001", "短视频实战2401(3)", "L1001");
            a.members.put("im_t1", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
            a.members.put("im_t2", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN);
            a.members.put("im_10001", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            for (String classmate : classmates.keySet()) {
                a.members.put(classmate, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            }
            groups.put(a.groupChatNo, a);
            Group b = new Group("g1002", "直播带货进阶班", "L1002");
            b.seriesId = "s2";
            b.members.put("im_t1", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
            groups.put(b.groupChatNo, b);
            Group full = new Group("g1003", "满员体验群", "L1003");
            full.maxMembers = 1;
            full.members.put("im_t2", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
            groups.put(full.groupChatNo, full);
            StandInCloud.reset();
        }

        public Group byLeads(String leadsId) {
            for (Group g : groups.values()) {
                if (g.leadsId.equals(leadsId)) {
                    return g;
                }
            }
            return null;
        }
    }

    static String imId(State.User user) {
        return "im_" + user.userId;
    }

    private static Group group(ImState im, String id) {
        Group g = id == null ? null : im.groups.get(id);
        if (g == null) {
            throw new StandInServer.Failure(40004, "群聊不存在");
        }
        return g;
    }

    /** Puts the user, the teachers and the groups into the IM cloud, with the user's signature. */
    private static void seedCloud(ImState im, State.User user, String sig) {
        for (Map.Entry<String, String> t : im.teachers.entrySet()) {
            StandInCloud.putUser(t.getKey(), t.getValue(), null, null);
        }
        for (Map.Entry<String, String> c : im.classmates.entrySet()) {
            StandInCloud.putUser(c.getKey(), c.getValue(), null, null);
        }
        StandInCloud.putUser(imId(user), user.nickname, user.avatar, sig);
        for (Group g : im.groups.values()) {
            StandInCloud.putGroup(g.groupChatNo, g.name, null, null, g.maxMembers);
            for (Map.Entry<String, Integer> m : g.members.entrySet()) {
                StandInCloud.putMember(g.groupChatNo, m.getKey(), m.getValue());
            }
            StandInCloud.setAllMuted(g.groupChatNo, g.allMuted);
            if (StandInCloud.texts(g.groupChatNo).isEmpty() && !g.members.isEmpty()) {
                String teacher = g.members.keySet().iterator().next();
                StandInCloud.postText(g.groupChatNo, null, teacher, "欢迎来到" + g.name + "，有问题随时提问");
            }
        }
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "/fulfillment-facade/im/user/info", request -> {
            State.User user = server.state.requireUser(request);
            ImState im = server.state.part(ImState.class);
            String sig = im.sigs.get(user.userId);
            if (sig == null) {
                byte[] bytes = new byte[24];
                RANDOM.nextBytes(bytes);
                sig = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
                im.sigs.put(user.userId, sig);
            }
            seedCloud(im, user, sig);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("imUserId", imId(user));
            data.put("userSig", sig);
            data.put("nickname", user.nickname);
            data.put("imgHead", user.avatar);
            data.put("noticeDetailUrl", server.baseUrl() + "/im/notice/detail");
            data.put("noticePageUrl", server.baseUrl() + "/im/notice/list");
            return data;
        });
        server.route("GET", "/fulfillment-facade/app/func/isStaff", request -> {
            State.User user = server.state.requireUser(request);
            return server.state.part(ImState.class).staff.contains(user.userId);
        });
        server.route("GET", "/fulfillment-facade/im/group/chat/check-join", request -> {
            State.User user = server.state.requireUser(request);
            ImState im = server.state.part(ImState.class);
            Group g = im.byLeads(request.param("groupId"));
            if (g == null) {
                throw new StandInServer.Failure(40004, "群聊不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", g.leadsId);
            data.put("groupChatNo", g.groupChatNo);
            data.put("groupChatName", g.name);
            boolean joined = g.members.containsKey(imId(user)) || StandInCloud.isMember(g.groupChatNo, imId(user));
            data.put("joinGroupStatus", joined ? 1 : 0);
            data.put("status", g.status);
            data.put("hasFull", !joined && g.members.size() >= g.maxMembers ? 1 : 0);
            return data;
        });
        server.route("GET", "/fulfillment-facade/im/group/chatType/query", request -> {
            server.state.requireUser(request);
            ImState im = server.state.part(ImState.class);
            Group g = group(im, request.param("groupChatNo"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("groupId", g.groupChatNo);
            data.put("courseId", g.courseId);
            data.put("showButton", true);
            data.put("buttonEditable", g.privateChatOpen);
            if (!g.privateChatOpen) {
                data.put("privateChatExpireMsg", "本期课程已经结束，不能再私聊了");
            }
            return data;
        });
        server.route("POST", "/fulfillment-facade/im/group/chat/get/private/show/status", request -> {
            server.state.requireUser(request);
            ImState im = server.state.part(ImState.class);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", !im.endedC2C.contains(request.param("toImUserId")));
            return data;
        });
        server.route("GET", "/fulfillment-facade/im/group/function", request -> {
            server.state.requireUser(request);
            Group g = group(server.state.part(ImState.class), request.param("groupId"));
            List<Map<String, Object>> tools = new ArrayList<>();
            String[][] rows = {{"t1", "学习资料", "1", "https://example.invalid/material"},
                    {"t5", "直播课", "1", "https://live.example.invalid/live?liveRoomId=8801"}, {"t3", "精华消息", "3", ""}, {"t6", "查找聊天记录", "5", ""},
                    {"t2", "群公告", "2", ""}, {"t4", "课程表", "1", "https://example.invalid/schedule"}};
            for (String[] row : rows) {
                Map<String, Object> tool = new LinkedHashMap<>();
                tool.put("id", row[0]);
                tool.put("name", row[1]);
                tool.put("jumpType", "5");
                tool.put("itemType", row[2]);
                tool.put("jumpData", row[3].isEmpty() ? g.groupChatNo : row[3]);
                tools.add(tool);
            }
            return tools;
        });
        server.route("GET", "/fulfillment-facade/im/group/chat/mute/tip", request -> {
            server.state.requireUser(request);
            Group g = group(server.state.part(ImState.class), request.param("groupChatNo"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("firstEnter", false);
            data.put("showRelearn", g.status == 2);
            data.put("courseId", g.courseId);
            if (g.status == 2) {
                data.put("relearnId", "r-" + g.groupChatNo);
            }
            data.put("tipContent", g.allMuted ? "全员禁言中" : null);
            data.put("showJoinLeaveTip", true);
            data.put("showMuteTip", true);
            return data;
        });
        server.route("GET", "/qa/question/group/getQuestionTitle", request -> {
            server.state.requireUser(request);
            String keyword = request.param("keyword") == null ? "" : request.param("keyword");
            String[] questions = {"怎么剪辑短视频", "短视频怎么加字幕", "直播怎么开通", "课程回放在哪里看"};
            List<Map<String, Object>> list = new ArrayList<>();
            for (String q : questions) {
                if (!keyword.isEmpty() && q.contains(keyword)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("question", q.replace(keyword, "<em>" + keyword + "</em>"));
                    item.put("questionUrl", server.baseUrl() + "/qa/" + list.size());
                    list.add(item);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });
        server.route("POST", "/fulfillment-facade/course/user/relearn", request -> {
            State.User user = server.state.requireUser(request);
            ImState im = server.state.part(ImState.class);
            // the offer names the ended group; the learner joins the open group of its course
            String relearnId = request.param("relearnId");
            Group ended = null;
            for (Group g : im.groups.values()) {
                if (g.status == 2 && ("r-" + g.groupChatNo).equals(relearnId)) {
                    ended = g;
                    break;
                }
            }
            if (ended == null) {
                throw new StandInServer.Failure(40012, "复学信息不存在");
            }
            Group next = null;
            for (Group g : im.groups.values()) {
                if (g.status == 1 && g.courseId.equals(ended.courseId)) {
                    next = g;
                    break;
                }
            }
            if (next == null) {
                throw new StandInServer.Failure(40013, "暂无可复学的班级");
            }
            next.members.put(imId(user), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            StandInCloud.putMember(next.groupChatNo, imId(user), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("groupChatNo", next.groupChatNo);
            data.put("groupChatName", next.name);
            return data;
        });
        server.route("POST", "/fulfillment-facade/im/group/chat/create/private/chat", request -> {
            State.User user = server.state.requireUser(request);
            ImState im = server.state.part(ImState.class);
            Group g = group(im, request.param("groupId"));
            if (!g.privateChatOpen) {
                throw new StandInServer.Failure(40010, "本期课程已经结束，不能再私聊了");
            }
            String chatNo = "p_" + g.groupChatNo + "_" + user.userId;
            if (!StandInCloud.groupIds().contains(chatNo)) {
                StandInCloud.putGroup(chatNo, "专属老师", null, "im_t1", 3);
                StandInCloud.putMember(chatNo, imId(user), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            }
            im.privateChats.put(chatNo, g.groupChatNo);
            return chatNo;
        });
        server.route("GET", "/fulfillment-facade/im/group/announcement/receive", request -> {
            server.state.requireUser(request);
            server.state.part(ImState.class).announcementsRead.add(request.param("id"));
            return true;
        });
        server.route("GET", "/fulfillment-facade/im/group/chat/check/session/valid", request -> {
            State.User user = server.state.requireUser(request);
            ImState im = server.state.part(ImState.class);
            String chatNo = request.param("chatNo");
            String groupChatNo = im.privateChats.get(chatNo);
            if (groupChatNo == null || !StandInCloud.isMember(chatNo, imId(user))) {
                throw new StandInServer.Failure(40004, "会话不存在");
            }
            if (!group(im, groupChatNo).privateChatOpen) {
                throw new StandInServer.Failure(40010, "本期课程已经结束，不能再私聊了");
            }
            return true;
        });
        server.route("POST", "/fulfillment-facade/im/group/chat/mute", request -> {
            server.state.requireUser(request);
            Group g = group(server.state.part(ImState.class), request.param("groupChatNo"));
            g.allMuted = "On".equals(request.param("state"));
            StandInCloud.setAllMuted(g.groupChatNo, g.allMuted);
            return true;
        });
        server.route("POST", "/fulfillment-facade/im/group/user/mute", request -> {
            server.state.requireUser(request);
            Group g = group(server.state.part(ImState.class), request.param("groupChatNo"));
            JsonObject body = request.json();
            JsonArray ids = body.has("imUserIds") && body.get("imUserIds").isJsonArray() ? body.getAsJsonArray("imUserIds") : new JsonArray();
            if (ids.size() == 0) {
                throw new StandInServer.Failure(40011, "未选择禁言成员");
            }
            long seconds = body.has("muteTime") && !body.get("muteTime").isJsonNull() ? body.get("muteTime").getAsLong() : 0;
            for (int i = 0; i < ids.size(); i++) {
                StandInCloud.muteMember(g.groupChatNo, ids.get(i).getAsString(), seconds);
            }
            server.log("mute " + g.groupChatNo + " " + ids + " " + seconds + "s");
            return true;
        });
        server.route("GET", "/fulfillment-facade/im/group/with/chat", request -> {
            State.User user = server.state.requireUser(request);
            ImState im = server.state.part(ImState.class);
            // each series that holds groups of the learner, with those groups
            List<Map<String, Object>> series = new ArrayList<>();
            for (Map.Entry<String, String> s : im.series.entrySet()) {
                List<Map<String, Object>> chats = new ArrayList<>();
                for (Group g : im.groups.values()) {
                    if (g.seriesId.equals(s.getKey())
                            && (StandInCloud.isMember(g.groupChatNo, imId(user)) || g.members.containsKey(imId(user)))) {
                        Map<String, Object> chat = new LinkedHashMap<>();
                        chat.put("id", g.leadsId);
                        chat.put("groupChatName", g.name);
                        chat.put("groupChatNo", g.groupChatNo);
                        chats.add(chat);
                    }
                }
                if (!chats.isEmpty()) {
                    Map<String, Object> one = new LinkedHashMap<>();
                    one.put("id", s.getKey());
                    one.put("groupName", s.getValue());
                    one.put("chatList", chats);
                    series.add(one);
                }
            }
            return series;
        });
    }
}
