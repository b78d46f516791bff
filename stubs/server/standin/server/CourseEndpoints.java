package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The course tab (com.ms.app_course): three courses of the learner, c100 that the learner has
 * enrolled in, with a plan of two steps whose tasks are of each type (video, homework, live,
 * class), c200 that the learner has bought but not enrolled in (its newbie class and
 * enrolment page), and c300, enrolled in, with a plan of one step. The second step opens when the
 * first step's required tasks are finished; a video task is finished once its videos are. A
 * learner without courses gets the home page of courses to buy. The JCkt flavour asks the same data under
 * the learn-center paths.
 */
public class CourseEndpoints implements Endpoints {

    @Override
    public void register(StandInServer server) {
        // The home query is shared with the dialog part, which answers welcomeFlag.
        server.route("GET", "/fulfillment-facade/course/home/query", request -> {
            State.User user = server.state.requireUser(request);
            CourseState courses = server.state.part(CourseState.class);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("homeFlag", courses.coursesOf(user).isEmpty() ? 1 : 0);
            data.put("welcomeFlag", DialogEndpoints.welcomeFlag(server, user));
            List<Object> tags = new ArrayList<>();
            for (Course c : courses.courses.values()) {
                tags.add(c.baseInfo(server, courses, user));
            }
            data.put("courseTagList", tags);
            return data;
        });
        StandInServer.Handler switchCourse = request -> {
            State.User user = server.state.requireUser(request);
            CourseState courses = server.state.part(CourseState.class);
            // The learn center (JCkt) lists the courses the learner learns; the others add the
            // courses bought, whose page offers the enrolment.
            List<Course> enrolled = request.path.startsWith("/fulfillment-facade/learn/center/") ? courses.enrolledOf(user) : courses.coursesOf(user);
            List<Object> list = new ArrayList<>();
            for (Course c : enrolled) {
                list.add(c.baseInfo(server, courses, user));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("courseSwitchList", list);
            data.put("guideFlag", courses.guided.contains(user.userId) ? 1 : 0);
            if (!enrolled.isEmpty()) {
                data.put("showCourseId", enrolled.get(0).id);
                data.put("showCourseName", enrolled.get(0).name);
            }
            return data;
        };
        server.route("GET", "/fulfillment-facade/course/user/switch/course", switchCourse);
        server.route("GET", "/fulfillment-facade/learn/center/get/course/switch", switchCourse);
        StandInServer.Handler detail = request -> {
            State.User user = server.state.requireUser(request);
            CourseState courses = server.state.part(CourseState.class);
            return courses.course(request.param("courseId")).detail(server, courses, user);
        };
        server.route("GET", "/fulfillment-facade/course/user/query/detail", detail);
        server.route("GET", "/fulfillment-facade/learn/center/get/course/detail", detail);
        StandInServer.Handler tools = request -> {
            State.User user = server.state.requireUser(request);
            CourseState courses = server.state.part(CourseState.class);
            Course course = courses.course(request.param("courseId"));
            courses.requireEnrolled(course, user);
            return course.tools(server);
        };
        server.route("GET", "/fulfillment-facade/course/user/query/tool", tools);
        server.route("GET", "/fulfillment-facade/learn/center/get/course/tool", tools);
        server.route("GET", "/fulfillment-facade/course/tool/live/status", request -> {
            server.state.requireUser(request);
            return server.state.part(CourseState.class).course(request.param("courseId")).living;
        });
        StandInServer.Handler steps = request -> {
            State.User user = server.state.requireUser(request);
            CourseState courses = server.state.part(CourseState.class);
            Course course = courses.byCourseUser(request.param("courseUserId"), user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("planId", course.planId);
            data.put("stepTitle", "学习计划");
            List<Object> list = new ArrayList<>();
            String show = null;
            for (Step step : course.steps) {
                Map<String, Object> tab = new LinkedHashMap<>();
                tab.put("id", step.id);
                tab.put("name", step.name);
                tab.put("finishStatus", courses.stepFinished(course, step) ? 1 : 0);
                tab.put("lockStatus", courses.stepOpen(course, step) ? 0 : 1);
                list.add(tab);
                if (show == null && courses.stepOpen(course, step) && !courses.stepFinished(course, step)) {
                    show = step.id;
                }
            }
            data.put("planStepList", list);
            data.put("showStepId", show == null ? course.steps.get(0).id : show);
            return data;
        };
        server.route("GET", "/fulfillment-facade/plan/user/query/stepList", steps);
        server.route("GET", "/fulfillment-facade/learn/center/get/stepList", steps);
        StandInServer.Handler taskList = request -> {
            State.User user = server.state.requireUser(request);
            CourseState courses = server.state.part(CourseState.class);
            Course course = courses.byCourseUser(request.param("courseUserId"), user);
            Step step = course.step(request.param("stepId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("planId", course.planId);
            data.put("showStepId", step.id);
            List<Object> all = new ArrayList<>();
            List<Object> must = new ArrayList<>();
            List<Object> should = new ArrayList<>();
            for (Task task : step.tasks) {
                Map<String, Object> item = task.item(server, courses, course, step);
                all.add(item);
                (task.must ? must : should).add(item);
            }
            // JCkt shows the whole list; the others show the required, then the optional tasks.
            data.put("planStepList", all);
            data.put("planStepMustList", must);
            data.put("planStepShouldList", should);
            return data;
        };
        server.route("POST", "/fulfillment-facade/plan/user/query/taskList", taskList);
        server.route("POST", "/fulfillment-facade/learn/center/get/step/taskList", taskList);
        // The check of a step (no taskId) or of a task before it opens.
        server.route("POST", "/fulfillment-facade/plan/user/check/exist", request -> {
            State.User user = server.state.requireUser(request);
            CourseState courses = server.state.part(CourseState.class);
            Course course = courses.byCourseUser(request.param("courseUserId"), user);
            Step step = course.step(request.param("stepId"));
            if (!courses.stepOpen(course, step)) {
                throw new StandInServer.Failure(311006, "请先完成上一阶段的必做任务哦");
            }
            String taskId = request.param("taskId");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("courseId", course.id);
            data.put("courseUserId", course.courseUserId);
            data.put("planId", course.planId);
            data.put("stepId", step.id);
            data.put("taskStatus", 1);
            if (taskId == null || taskId.isEmpty()) {
                return data;
            }
            Task task = step.task(taskId);
            if (!courses.taskOpen(step, task)) {
                throw new StandInServer.Failure(311005, "请先完成前面的任务再来学习哦");
            }
            server.log("task check " + task.id);
            return task.check(server, courses, data);
        });
        server.route("POST", "/fulfillment-facade/plan/user/check/videolist", request -> {
            State.User user = server.state.requireUser(request);
            CourseState courses = server.state.part(CourseState.class);
            Course course = courses.byCourseUser(request.param("courseUserId"), user);
            Task task = course.step(request.param("stepId")).task(request.param("taskId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("videoList", task.videoList(server, courses));
            return data;
        });
        // A video task is finished with the last of its videos.
        server.route("POST", "/fulfillment-facade/plan/user/video/finish", request -> {
            State.User user = server.state.requireUser(request);
            CourseState courses = server.state.part(CourseState.class);
            Task task = courses.byCourseUser(request.param("courseUserId"), user).task(request.param("taskId"));
            String videoId = request.param("videoId");
            courses.finishedVideos.add(videoId);
            server.log("video finished " + videoId);
            if (courses.finishedVideos.containsAll(task.videos) && courses.finishedTasks.add(task.id)) {
                server.log("task finished " + task.id);
            }
            return null;
        });
        server.route("POST", "/fulfillment-facade/plan/user/finish", request -> {
            State.User user = server.state.requireUser(request);
            CourseState courses = server.state.part(CourseState.class);
            Course course = courses.byCourseUser(request.param("courseUserId"), user);
            Task task = course.step(request.param("stepId")).task(request.param("taskId"));
            courses.finishedTasks.add(task.id);
            server.log("task finished " + task.id);
            return null;
        });
        server.route("POST", "/fulfillment-facade/plan/user/check/finish", request -> {
            State.User user = server.state.requireUser(request);
            CourseState courses = server.state.part(CourseState.class);
            Course course = courses.byCourseUser(request.param("courseUserId"), user);
            Step step = course.step(request.param("stepId"));
            Task task = step.task(request.param("taskId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("taskId", task.id);
            data.put("currTaskState", courses.finishedTasks.contains(task.id) ? 1 : 0);
            data.put("currCourseProcess", courses.process(course));
            // The step-finished dialog: the last required task of the step has just been finished.
            data.put("jumpFlag", task.must && courses.stepFinished(course, step));
            int next = course.steps.indexOf(step) + 1;
            if (next < course.steps.size()) {
                data.put("nextStepId", course.steps.get(next).id);
            }
            return data;
        });
        // The private chat with the teacher, shown as a tip until the learner opens it.
        server.route("GET", "/fulfillment-facade/im/group/chat/get/urgent", request -> {
            State.User user = server.state.requireUser(request);
            CourseState courses = server.state.part(CourseState.class);
            Course course = courses.course(request.param("courseId"));
            return courses.urgentRead.contains(user.userId + " " + course.id) ? null : course.privateChatId;
        });
        server.route("POST", "/fulfillment-facade/im/group/chat/del/urgent", request -> {
            State.User user = server.state.requireUser(request);
            CourseState courses = server.state.part(CourseState.class);
            courses.urgentRead.add(user.userId + " " + courses.course(request.param("courseId")).id);
            return null;
        });
        server.route("GET", "/fulfillment-facade/course/user/relation/query/user/class", request -> {
            State.User user = server.state.requireUser(request);
            CourseState courses = server.state.part(CourseState.class);
            Course course = courses.course(request.param("courseId"));
            courses.requireEnrolled(course, user);
            return group(server, course.classGroup, user);
        });
        server.route("GET", "/fulfillment-facade/course/user/tool/group/checkJoin", request -> {
            State.User user = server.state.requireUser(request);
            for (Course c : server.state.part(CourseState.class).courses.values()) {
                for (Tool t : c.tools) {
                    if (t.id.equals(request.param("toolId")) && t.group != null) {
                        return group(server, t.group, user);
                    }
                }
            }
            throw new StandInServer.Failure(40004, "群聊不存在");
        });
        server.route("GET", "/fulfillment-facade/user/course/user/show/class", request -> {
            State.User user = server.state.requireUser(request);
            server.state.part(CourseState.class).classShown.add(request.param("courseUserId"));
            server.log("class shown " + request.param("courseUserId"));
            return null;
        });
        server.route("GET", "/fulfillment-facade/user/course/plan/guide", request -> {
            State.User user = server.state.requireUser(request);
            server.state.part(CourseState.class).guided.add(user.userId);
            return null;
        });
        goods(server);
    }

    /**
     * The goods video feed that a course page opens (jumpVideoListPlayer with the goods and the
     * course): the scripts of the goods, each a sample video with its music, copy and link. A
     * learner of the course claims a script, which takes one of the claims the course gives; each
     * claim is a new cut of the sample to download. A claim downloaded before asks whether to
     * claim a new cut.
     */
    private static void goods(StandInServer server) {
        server.route("GET", "/fulfillment-facade/video/material/goods/script", request -> {
            State.User user = server.state.requireUser(request);
            GoodsState goods = server.state.part(GoodsState.class);
            List<Object> list = new ArrayList<>();
            for (Script script : goods.scriptsOf(request.param("goodsId"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", script.id);
                m.put("sampleImageUrl", picture(server, "script_" + script.id + ".png", 0x8E44AD));
                m.put("sampleVideoUrl", media(server, "script_" + script.id + ".mp4", 256));
                m.put("backgroundMusicUrl", script.music ? media(server, "script_" + script.id + ".mp3", 256) : null);
                m.put("douyinVideoUrl", script.link);
                m.put("copywriting", script.copy);
                Receipt last = goods.lastReceipt(user, script);
                m.put("receiveScriptId", last == null ? null : last.id);
                list.add(m);
            }
            return list;
        });
        server.route("GET", "/fulfillment-facade/video/material/goods/script/check", request -> {
            State.User user = server.state.requireUser(request);
            GoodsState goods = server.state.part(GoodsState.class);
            Script script = goods.script(request.param("scripId"));
            Course course = goods.courseOf(server, script, request.param("bookId"), user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", script.type);
            data.put("receiveNum", goods.claimsLeft(user, course));
            return data;
        });
        server.route("GET", "/fulfillment-facade/video/material/goods/script/receive", request -> {
            State.User user = server.state.requireUser(request);
            GoodsState goods = server.state.part(GoodsState.class);
            Script script = goods.script(request.param("scripId"));
            Course course = goods.courseOf(server, script, request.param("bookId"), user);
            if (goods.claimsLeft(user, course) <= 0) {
                throw new StandInServer.Failure(312001, "您的素材领取机会用完啦");
            }
            Receipt receipt = new Receipt(java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 12), script, user.userId, course.id);
            goods.receipts.add(receipt);
            server.log("script received " + script.id + " " + course.id);
            return receipt.id;
        });
        server.route("GET", "/fulfillment-facade/video/material/goods/download/judge", request -> {
            State.User user = server.state.requireUser(request);
            Receipt receipt = server.state.part(GoodsState.class).receipt(request.param("userReceiveId"), user);
            Map<String, Object> data = new LinkedHashMap<>();
            // 1: this claim was downloaded before, the learner chooses it again or a new claim.
            data.put("type", receipt.downloaded ? 1 : 0);
            return data;
        });
        server.route("GET", "/fulfillment-facade/video/material/goods/download/info", request -> {
            State.User user = server.state.requireUser(request);
            Receipt receipt = server.state.part(GoodsState.class).receipt(request.param("userReceiveId"), user);
            String name = "script_" + receipt.script.id + "_" + receipt.id + ".mp4";
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("videoUrl", media(server, name, 4096));
            item.put("id", receipt.id);
            item.put("fileName", name);
            item.put("videoSize", server.state.files.get(name).length);
            List<Object> files = new ArrayList<>();
            files.add(item);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", files);
            data.put("msg", "1".equals(request.param("type")) ? "新的素材已领取，开始下载" : "素材开始下载");
            return data;
        });
        server.route("GET", "/fulfillment-facade/video/material/goods/download/sync", request -> {
            State.User user = server.state.requireUser(request);
            GoodsState goods = server.state.part(GoodsState.class);
            String ok = request.param("sucessIds");
            for (String id : ok == null || ok.isEmpty() ? new String[0] : ok.split(",")) {
                goods.receipt(id, user).downloaded = true;
            }
            server.log("download synced " + ok + " failed " + request.param("failIds"));
            return null;
        });
    }

    /**
     * Bytes of a small media file served under the name (its size in bytes).
     */
    static String media(StandInServer server, String name, int size) {
        server.state.files.computeIfAbsent(name, n -> {
            byte[] bytes = new byte[size];
            byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
            System.arraycopy(head, 0, bytes, 0, head.length);
            return bytes;
        });
        return server.baseUrl() + "/files/" + name;
    }

    /**
     * The goods of the course c100 and their scripts; the claims of the learners.
     */
    public static class GoodsState {
        public final Map<String, List<Script>> goods = new LinkedHashMap<>();
        /** The claims each course gives a learner. */
        public int claimsPerCourse = 3;
        public final List<Receipt> receipts = new ArrayList<>();

        public GoodsState() {
            List<Script> scripts = new ArrayList<>();
            scripts.add(new Script("sc1", "c100", "开箱第一眼就心动的小风扇，夏天必备！", "https://v.example.com/sc1", true));
            scripts.add(new Script("sc2", "c100", "三秒看懂这把风扇的五档风力", "https://v.example.com/sc2", false));
            scripts.add(new Script("sc3", "c100", null, null, false));
            goods.put("gd1", scripts);
        }

        List<Script> scriptsOf(String goodsId) {
            List<Script> scripts = goodsId == null ? null : goods.get(goodsId);
            if (scripts == null) {
                throw new StandInServer.Failure(312002, "商品不存在");
            }
            return scripts;
        }

        Script script(String id) {
            for (List<Script> scripts : goods.values()) {
                for (Script s : scripts) {
                    if (s.id.equals(id)) {
                        return s;
                    }
                }
            }
            throw new StandInServer.Failure(312003, "素材不存在");
        }

        /** The course the claim is made under: the script's, which the learner must learn. */
        Course courseOf(StandInServer server, Script script, String bookId, State.User user) {
            CourseState courses = server.state.part(CourseState.class);
            Course course = courses.course(bookId);
            if (!course.id.equals(script.courseId)) {
                throw new StandInServer.Failure(312003, "素材不存在");
            }
            courses.requireEnrolled(course, user);
            return course;
        }

        int claimsLeft(State.User user, Course course) {
            int used = 0;
            for (Receipt r : receipts) {
                used += r.userId.equals(user.userId) && r.courseId.equals(course.id) ? 1 : 0;
            }
            return claimsPerCourse - used;
        }

        Receipt lastReceipt(State.User user, Script script) {
            Receipt last = null;
            for (Receipt r : receipts) {
                last = r.userId.equals(user.userId) && r.script == script ? r : last;
            }
            return last;
        }

        Receipt receipt(String id, State.User user) {
            for (Receipt r : receipts) {
                if (r.id.equals(id) && r.userId.equals(user.userId)) {
                    return r;
                }
            }
            throw new StandInServer.Failure(312004, "领取记录不存在");
        }
    }

    public static class Script {
        final String id;
        final String courseId;
        final String copy;
        final String link;
        final boolean music;
        /** 0: a physical sample, 1: a virtual one (a video to download). */
        int type = 1;

        Script(String id, String courseId, String copy, String link, boolean music) {
            this.id = id;
            this.courseId = courseId;
            this.copy = copy;
            this.link = link;
            this.music = music;
        }
    }

    public static class Receipt {
        final String id;
        final Script script;
        final String userId;
        final String courseId;
        boolean downloaded;

        Receipt(String id, Script script, String userId, String courseId) {
            this.id = id;
            this.script = script;
            this.userId = userId;
            this.courseId = courseId;
        }
    }

    /**
     * A class group of the IM part, and whether the learner is in it.
     */
    private static Map<String, Object> group(StandInServer server, String groupChatNo, State.User user) {
        ImEndpoints.ImState im = server.state.part(ImEndpoints.ImState.class);
        ImEndpoints.Group g = im.groups.get(groupChatNo);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("groupChatNo", g.groupChatNo);
        data.put("groupChatName", g.name);
        data.put("joinGroupStatus", g.members.containsKey(ImEndpoints.imId(user)) ? 1 : 0);
        return data;
    }

    /**
     * A small picture of one colour (PNG) served under the name, for covers and icons.
     */
    static String picture(StandInServer server, String name, int rgb) {
        server.state.files.computeIfAbsent(name, n -> {
            try {
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = image.createGraphics();
                g.setColor(new java.awt.Color(rgb));
                g.fillRect(0, 0, 48, 48);
                g.dispose();
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(image, "png", out);
                return out.toByteArray();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        return server.baseUrl() + "/files/" + name;
    }

    static String page(StandInServer server, String name, String title) {
        server.state.files.computeIfAbsent(name, n -> ("<html><head><meta charset=\"utf-8\"></head><body><h3>"
                + title + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
        return server.baseUrl() + "/files/" + name;
    }

    /**
     * The courses and what the learner has done in them.
     */
    public static class CourseState {
        public final Map<String, Course> courses = new LinkedHashMap<>();
        /** Enrolments: user id to the ids of the courses the user learns, in order. */
        public final Map<String, List<String>> enrolments = new LinkedHashMap<>();
        /** User id to the ids of the courses bought but not yet enrolled in. */
        public final Map<String, List<String>> bought = new LinkedHashMap<>();
        public final Set<String> finishedTasks = new LinkedHashSet<>();
        public final Set<String> finishedVideos = new LinkedHashSet<>();
        /** The furthest time watched of each video, in seconds, as the player reports it. */
        public final Map<String, Integer> watched = new LinkedHashMap<>();
        public final Set<String> urgentRead = new LinkedHashSet<>();
        public final Set<String> classShown = new LinkedHashSet<>();
        /** The learners who have seen the walkthrough. */
        public final Set<String> guided = new LinkedHashSet<>();

        public CourseState() {
            Course a = new Course("c100", "短视频实战训练营", "cu100", "plan100");
            a.classGroup = "g1001";
            a.privateChatId = "pc_c100_im_t1";
            a.living = true;
            a.tools.add(new Tool("tool1", "课程介绍", 2, 1, null));
            a.tools.add(new Tool("tool2", "交流群", 1, 1, "g1002"));
            a.tools.add(new Tool("tool3", "路演素材", 5, 1, null));
            a.tools.add(new Tool("tool4", "课程资料", 4, 1, null));
            a.tools.add(new Tool("tool5", "直播课", 18, 1, null));
            a.tools.add(new Tool("tool6", "班级群", 6, 0, null));
            a.tools.add(new Tool("tool7", "原片库", 15, 1, null));
            a.tools.add(new Tool("tool8", "微信小程序", 8, 1, null));
            Step s1 = new Step("step1", "第一阶段");
            s1.tasks.add(new Task("task11", "认识短视频", 1, true).videos("v111"));
            s1.tasks.add(new Task("task12", "拍摄与剪辑", 1, true).videos("v121", "v122"));
            s1.tasks.add(new Task("task13", "提交第一条作品", 2, true));
            s1.tasks.get(2).afterPrevious = true;
            s1.tasks.add(new Task("task14", "直播答疑", 3, false));
            s1.tasks.get(3).liveId = "9004";
            s1.tasks.add(new Task("task15", "加入班级", 4, false));
            a.steps.add(s1);
            Step s2 = new Step("step2", "第二阶段");
            s2.tasks.add(new Task("task21", "账号运营", 1, true).videos("v211"));
            s2.tasks.add(new Task("task22", "运营复盘作业", 2, true));
            a.steps.add(s2);
            courses.put(a.id, a);
            Course b = new Course("c200", "直播带货进阶课", null, null);
            b.newbieGroupLeads = "L1002";
            courses.put(b.id, b);
            Course c = new Course("c300", "私域社群运营课", "cu300", "plan300");
            Step s3 = new Step("step31", "第一阶段");
            s3.tasks.add(new Task("task31", "搭建社群", 1, true).videos("v311"));
            c.steps.add(s3);
            courses.put(c.id, c);
            List<String> learner = new ArrayList<>();
            learner.add(a.id);
            learner.add(c.id);
            enrolments.put("10001", learner);
            List<String> toEnrol = new ArrayList<>();
            toEnrol.add(b.id);
            bought.put("10001", toEnrol);
        }

        /** The courses the user learns, then those bought. */
        public List<Course> coursesOf(State.User user) {
            List<Course> list = enrolledOf(user);
            for (String id : bought.getOrDefault(user.userId, new ArrayList<>())) {
                list.add(courses.get(id));
            }
            return list;
        }

        public List<Course> enrolledOf(State.User user) {
            List<Course> list = new ArrayList<>();
            for (String id : enrolments.getOrDefault(user.userId, new ArrayList<>())) {
                list.add(courses.get(id));
            }
            return list;
        }

        public boolean enrolled(Course course, State.User user) {
            return enrolments.getOrDefault(user.userId, new ArrayList<>()).contains(course.id);
        }

        Course course(String id) {
            Course c = id == null ? null : courses.get(id);
            if (c == null) {
                throw new StandInServer.Failure(311001, "课程已变更，请返回首页刷新");
            }
            return c;
        }

        int status(Course course, State.User user) {
            return enrolled(course, user) ? 2 : bought.getOrDefault(user.userId, new ArrayList<>()).contains(course.id) ? 1 : 0;
        }

        void requireEnrolled(Course course, State.User user) {
            if (!enrolled(course, user)) {
                throw new StandInServer.Failure(311002, "您还未报名该课程");
            }
        }

        Course byCourseUser(String courseUserId, State.User user) {
            for (Course c : enrolledOf(user)) {
                if (c.courseUserId.equals(courseUserId)) {
                    return c;
                }
            }
            throw new StandInServer.Failure(311001, "课程已变更，请返回首页刷新");
        }

        boolean stepFinished(Course course, Step step) {
            for (Task t : step.tasks) {
                if (t.must && !finishedTasks.contains(t.id)) {
                    return false;
                }
            }
            return true;
        }

        boolean stepOpen(Course course, Step step) {
            int i = course.steps.indexOf(step);
            return i == 0 || stepFinished(course, course.steps.get(i - 1));
        }

        boolean taskOpen(Step step, Task task) {
            int i = step.tasks.indexOf(task);
            return !task.afterPrevious || finishedTasks.contains(step.tasks.get(i - 1).id);
        }

        /** The share of required tasks finished, in percent. */
        float process(Course course) {
            int all = 0;
            int done = 0;
            for (Step s : course.steps) {
                for (Task t : s.tasks) {
                    if (t.must) {
                        all++;
                        done += finishedTasks.contains(t.id) ? 1 : 0;
                    }
                }
            }
            return all == 0 ? 0 : Math.round(done * 1000f / all) / 10f;
        }
    }

    public static class Course {
        public final String id;
        public final String name;
        public final String courseUserId;
        public final String planId;
        public String classGroup;
        public String newbieGroupLeads;
        public String privateChatId;
        public boolean living;
        public final List<Tool> tools = new ArrayList<>();
        public final List<Step> steps = new ArrayList<>();

        Course(String id, String name, String courseUserId, String planId) {
            this.id = id;
            this.name = name;
            this.courseUserId = courseUserId;
            this.planId = planId;
        }

        Step step(String stepId) {
            for (Step s : steps) {
                if (s.id.equals(stepId)) {
                    return s;
                }
            }
            throw new StandInServer.Failure(311007, "学习计划已调整，请刷新后再试");
        }

        Task task(String taskId) {
            for (Step s : steps) {
                for (Task t : s.tasks) {
                    if (t.id.equals(taskId)) {
                        return t;
                    }
                }
            }
            throw new StandInServer.Failure(311007, "学习计划已调整，请刷新后再试");
        }

        Map<String, Object> baseInfo(StandInServer server, CourseState courses, State.User user) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", id);
            info.put("name", name);
            info.put("coverImg", picture(server, "course_cover_" + id + ".png", 0x3A6EA5));
            boolean enrolled = courses.enrolled(this, user);
            int status = courses.status(this, user);
            info.put("status", status);
            info.put("statusName", status == 2 ? "学习中" : status == 1 ? "待入学" : "未购买");
            info.put("courseProcess", enrolled ? courses.process(this) : 0);
            return info;
        }

        Map<String, Object> detail(StandInServer server, CourseState courses, State.User user) {
            boolean enrolled = courses.enrolled(this, user);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("courseId", id);
            d.put("courseName", name);
            // Status 0: not bought; 1: bought, not yet enrolled (newbie class and the enrolment
            // page); 2: learning.
            d.put("status", courses.status(this, user));
            d.put("courseProcess", enrolled ? courses.process(this) : 0);
            if (enrolled) {
                d.put("id", courseUserId);
            } else {
                d.put("groupId", newbieGroupLeads);
                d.put("joinTermTip", 2);
                d.put("joinTermUrl", page(server, "enrol_" + id + ".html", "办理入学"));
                server.state.files.computeIfAbsent("brief_" + id + ".mp4", n -> new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
                d.put("briefVideoUrl", server.baseUrl() + "/files/brief_" + id + ".mp4");
                d.put("briefVideoIconUrl", picture(server, "brief_" + id + ".png", 0x2E8B57));
            }
            d.put("merchantIdCount", "1280");
            d.put("total", "3");
            return d;
        }

        List<Object> tools(StandInServer server) {
            List<Object> list = new ArrayList<>();
            for (Tool t : tools) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.id);
                m.put("name", t.name);
                m.put("icon", picture(server, "tool_" + t.id + ".png", 0xE08E45));
                m.put("type", t.type);
                m.put("displayFlag", t.displayFlag);
                m.put("urlH5", page(server, "tool_" + t.id + ".html", t.name));
                // The original footage (type 15) comes in categories.
                m.put("haveMaterielCategory", t.type == 15);
                list.add(m);
            }
            return list;
        }
    }

    public static class Tool {
        final String id;
        final String name;
        final int type;
        final int displayFlag;
        final String group;

        Tool(String id, String name, int type, int displayFlag, String group) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.displayFlag = displayFlag;
            this.group = group;
        }
    }

    public static class Step {
        public final String id;
        public final String name;
        public final List<Task> tasks = new ArrayList<>();

        Step(String id, String name) {
            this.id = id;
            this.name = name;
        }

        Task task(String taskId) {
            for (Task t : tasks) {
                if (t.id.equals(taskId)) {
                    return t;
                }
            }
            throw new StandInServer.Failure(311007, "学习计划已调整，请刷新后再试");
        }
    }

    /**
     * A task: 1 video, 2 homework, 3 live (a room of the live part), 4 class.
     */
    public static class Task {
        /** The length of each video, in seconds: a minute, as the host's player plays it. */
        static final int VIDEO_SECONDS = 60;
        /** The live statuses, as the rooms of the live part have them. */
        static final String[] LIVE_STATUS_NAMES = {"未开始", "直播中", "回放", "已结束"};
        public final String id;
        public final String name;
        public final int type;
        public final boolean must;
        /** Opens only when the task before it is finished. */
        public boolean afterPrevious;
        public String liveId;
        final List<String> videos = new ArrayList<>();

        Task(String id, String name, int type, boolean must) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.must = must;
        }

        Task videos(String... ids) {
            videos.addAll(java.util.Arrays.asList(ids));
            return this;
        }

        Map<String, Object> item(StandInServer server, CourseState courses, Course course, Step step) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("name", name);
            m.put("taskType", type);
            m.put("itemUIType", 0);
            m.put("showIcon", 1);
            m.put("finishStatus", courses.finishedTasks.contains(id) ? 1 : 0);
            m.put("lockStatus", courses.stepOpen(course, step) && courses.taskOpen(step, this) ? 0 : 1);
            if (type == 3) {
                Map<String, Object> live = new LinkedHashMap<>();
                live.put("liveName", name);
                live.put("liveDescribe", "老师在线解答本阶段的问题");
                int status = server.state.part(LiveEndpoints.LiveState.class).rooms.get(liveId).liveStatus;
                live.put("liveStatus", status);
                live.put("liveStatusName", LIVE_STATUS_NAMES[status]);
                live.put("liveIconUrl", picture(server, "live_" + id + ".png", 0xC0392B));
                m.put("live", live);
            }
            return m;
        }

        List<Object> videoList(StandInServer server, CourseState courses) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < videos.size(); i++) {
                String v = videos.get(i);
                server.state.files.computeIfAbsent(v + ".mp4", n -> new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", v);
                m.put("name", name + (videos.size() > 1 ? "（" + (i + 1) + "）" : ""));
                m.put("sourceUrl", server.baseUrl() + "/files/" + v + ".mp4");
                m.put("hdUrl", server.baseUrl() + "/files/" + v + ".mp4");
                m.put("sdUrl", server.baseUrl() + "/files/" + v + ".mp4");
                m.put("sourceDuration", String.valueOf(VIDEO_SECONDS));
                m.put("isFinish", courses.finishedVideos.contains(v));
                m.put("isCompleted", courses.finishedVideos.contains(v));
                // 2 watched through, 1 partly watched (reportProcess in percent), 0 not watched.
                int watched = courses.watched.getOrDefault(v, 0);
                m.put("reportStatus", courses.finishedVideos.contains(v) ? 2 : watched > 0 ? 1 : 0);
                m.put("reportProcess", Math.min(100, watched * 100 / VIDEO_SECONDS));
                list.add(m);
            }
            return list;
        }

        Map<String, Object> check(StandInServer server, CourseState courses, Map<String, Object> data) {
            data.put("taskId", id);
            data.put("taskName", name);
            data.put("taskType", type);
            data.put("finishStatus", courses.finishedTasks.contains(id) ? 1 : 0);
            switch (type) {
                case 1:
                    data.put("videoList", videoList(server, courses));
                    Map<String, Object> cond = new LinkedHashMap<>();
                    cond.put("finishType", 1);
                    cond.put("process", 90L);
                    data.put("videoFinishCond", cond);
                    break;
                case 2:
                    Map<String, Object> work = new LinkedHashMap<>();
                    work.put("homeWorkUrl", page(server, "homework_" + id + ".html", name));
                    data.put("courseHomeWork", work);
                    break;
                case 3:
                    // The task's room of the live part, in its status.
                    Map<String, Object> live = new LinkedHashMap<>();
                    live.put("liveId", liveId);
                    live.put("liveStatus", server.state.part(LiveEndpoints.LiveState.class).rooms.get(liveId).liveStatus);
                    data.put("live", live);
                    data.put("isClickFinish", true);
                    break;
                default:
                    // The class task points the learner at the class group tool.
                    Map<String, Object> guide = new LinkedHashMap<>();
                    guide.put("toolType", 6);
                    guide.put("toolTypeName", "班级群");
                    data.put("toolGuide", guide);
                    break;
            }
            return data;
        }
    }
}
