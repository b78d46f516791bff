/*
 * Declares the course module's HTTP endpoints as a Retrofit interface: each method only describes
 * a request and returns an unexecuted Call, so nothing is sent until the caller runs execute or
 * enqueue and then unwraps the BaseResponse envelope. Paths that begin with a slash resolve from
 * the host root of the configured base URL, while the few without one, the evaluate and push-menu
 * routes, are appended to the base URL's own path. Several lookups come in pairs whose
 * Jckt-suffixed twin keeps the same parameters and result type but targets a learn/center route.
 * Two overloads named getCourseMaterialDownloadList differ only by their parameter lists.
 */
package com.ms.app_course.network

import com.lanmeto.router_center.net.request.BaseResponse
import com.lanmeto.router_center.net.request.EmptyBean
import com.ms.app_course.entry.ApplyClassBean
import com.ms.app_course.entry.CheckAiGenerateInfo
import com.ms.app_course.entry.CourseCheckTaskStateBody
import com.ms.app_course.entry.CourseCheckTaskStateInfoBean
import com.ms.app_course.entry.CourseDetailBean
import com.ms.app_course.entry.CourseGroupInfoBean
import com.ms.app_course.entry.CourseMaterialAiImageBean
import com.ms.app_course.entry.CourseMaterialDownloadBean
import com.ms.app_course.entry.CourseMaterialImageBean
import com.ms.app_course.entry.CourseMaterialModelItemBean
import com.ms.app_course.entry.CourseNotifyInfo
import com.ms.app_course.entry.CoursePlanTabBean
import com.ms.app_course.entry.CourseProcessBody
import com.ms.app_course.entry.CoursePublicityListBean
import com.ms.app_course.entry.CoursePublicityTypeBean
import com.ms.app_course.entry.CourseScoreBean
import com.ms.app_course.entry.CourseSwitchBean
import com.ms.app_course.entry.CourseTagBean
import com.ms.app_course.entry.CourseTaskInfoBean
import com.ms.app_course.entry.CourseTaskListBean
import com.ms.app_course.entry.CourseTools
import com.ms.app_course.entry.CourseTypeBean
import com.ms.app_course.entry.GroupChatInfoBean
import com.ms.app_course.entry.SampleMaterialConfirmBean
import com.ms.app_course.entry.TaskFinishBean
import com.ms.app_course.entry.ToolsCheckBean
import com.ms.app_course.entry.VerifyTaskInfoBean
import com.ms.app_course.entry.VideoDownloadBean
import com.ms.app_course.entry.VideoDownloadListStateBean
import com.ms.app_course.entry.VideoListPlayerBean
import com.ms.app_course.entry.VideoTaskInfoListBean
import com.ms.app_course.entry.WXMiniProgramInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CourseApi {

    /**
     * A null courseID makes Retrofit drop the courseId query parameter entirely rather than send
     * an empty value, so the server sees the request without it.
     */
    @GET("/fulfillment-facade/course/user/query/detail")
    fun getCourseDetailInfo(@Query("courseId") courseID: String?): Call<BaseResponse<CourseDetailBean?>>

    /**
     * Same parameter and result type as getCourseDetailInfo but served from the learn/center
     * route, so swapping one call for the other needs no change in how the response is parsed.
     */
    @GET("/fulfillment-facade/learn/center/get/course/detail")
    fun getCourseDetailInfoJckt(@Query("courseId") courseID: String?): Call<BaseResponse<CourseDetailBean?>>

    /**
     * The body is non-null and is written by whichever converter factory the shared Retrofit
     * instance registers. The response carries no payload, so success can only be judged from the
     * BaseResponse fields.
     */
    @POST("/fulfillment-facade/course/user/video/finish/report")
    fun updateCourseProcess(@Body body: CourseProcessBody): Call<BaseResponse<EmptyBean?>>

    //上传课程评价
    @POST("school/user/evaluate/save")
    fun uploadScore(@Body scoreBean: CourseScoreBean?): Call<BaseResponse<EmptyBean?>>

    /**
     * Kotlin parameter names never reach the wire: bookId is sent as schoolUserId and
     * bookChapterId under its own name. Renaming the parameters changes nothing, but editing the
     * annotation strings changes the request.
     */
    @GET("school/user/evaluate/query")
    fun queryScore(
        @Query("schoolUserId") bookId: String?,
        @Query("bookChapterId") bookChapterId: String?,
    ): Call<BaseResponse<CourseScoreBean?>>

    //获取课程分组信息
    @GET("/{id}/query/class/list/v1")
    fun getCourseGroupInfo(
        @Path("id") courseID: String?
    ): Call<BaseResponse<CourseGroupInfoBean?>>

    //获取课程分组信息，并且自动加入群聊
    @GET("/{id}/query/class/list")
    fun joinCourseGroupInfo(
        @Path("id") courseID: String?
    ): Call<BaseResponse<CourseGroupInfoBean?>>

    //获取用私聊的信息
    @GET("/fulfillment-facade/im/group/chat/get/urgent")
    fun getPrivateChatTip(
        @Query("courseId") courseID: String?
    ): Call<BaseResponse<String?>>

    //更新私聊的信息
    @POST("/fulfillment-facade/im/group/chat/del/urgent")
    fun updatePrivateChatTip(
        @Query("courseId") courseID: String?
    ): Call<BaseResponse<EmptyBean?>>

    //查询导学视频跳过
    @GET("/fulfillment-facade/user/course/plan/guide")
    fun guideUpload(): Call<BaseResponse<EmptyBean?>>

    //导学视频完成上报
    @GET("/fulfillment-facade/user/welcome")
    fun welcomeUpload(): Call<BaseResponse<EmptyBean?>>

    //上传老师点击示范课的信息
    @POST("/fulfillment-facade/{id}/example/watch")
    fun updateExampleInfo(
        @Path("id") id: String?
    ): Call<BaseResponse<EmptyBean?>>

    //申请班级
    @POST("/fulfillment-facade/apply/class")
    fun applyClass(@Body body: HashMap<String, String?>): Call<BaseResponse<ApplyClassBean?>>

    //取消申请班级
    @POST("/fulfillment-facade/{id}/cancel/apply/class")
    fun cancelApplyClass(
        @Path("id") id: String?
    ): Call<BaseResponse<EmptyBean?>>

    //查询课程直播状态
    @GET("/fulfillment-facade/course/tool/live/status")
    fun queryCourseLiving(@Query("courseId") courseID: String?): Call<BaseResponse<Boolean?>>

    //查询暖场文案
    @GET("/fulfillment-facade/course/home/query")
    fun getCourseTag(): Call<BaseResponse<CourseTagBean?>>

    //查询课程的示范课
    @GET("/fulfillment-facade/course/user/switch/course")
    fun getCourseSwitch(): Call<BaseResponse<CourseSwitchBean?>>

    //查询课程的示范课
    @GET("/fulfillment-facade/learn/center/get/course/switch")
    fun getCourseSwitchJckt(): Call<BaseResponse<CourseSwitchBean?>>

    //查询课程相关工具的信息
    @GET("/fulfillment-facade/course/user/query/tool")
    fun getCourseTools(@Query("courseId") courseID: String?): Call<BaseResponse<ArrayList<CourseTools>?>>

    /**
     * Jckt twin of getCourseTools. It returns the same ArrayList of CourseTools, which may be null
     * when the response has no data, so callers need a null check before iterating.
     */
    @GET("/fulfillment-facade/learn/center/get/course/tool")
    fun getCourseToolsJckt(@Query("courseId") courseID: String?): Call<BaseResponse<ArrayList<CourseTools>?>>

    //查询课程的群聊信息
    @GET("/fulfillment-facade/course/user/relation/query/user/class")
    fun getGroupChatInfo(
        @Query("courseId") courseId: String?,
        @Query("courseUserId") courseUserId: String?
    ): Call<BaseResponse<GroupChatInfoBean?>>

    //查询教材的任务信息
    @GET("/fulfillment-facade/task/map/query/branch")
    fun getCourseTaskInfo(@Query("schoolUserId") courseID: String?): Call<BaseResponse<CourseTaskInfoBean?>>

    //验证任务的详情
    @POST("/fulfillment-facade/plan/user/check/exist")
    fun verifyCourseTask(@Body body: Map<String, String?>): Call<BaseResponse<VerifyTaskInfoBean?>>

    /**
     * Posts the same kind of loose string map as verifyCourseTask, but to the check/finish route,
     * and reads back a TaskFinishBean. The keys are not checked at compile time, so a mistyped key
     * only shows up in what the server returns.
     */
    @POST("/fulfillment-facade/plan/user/check/finish")
    fun verifyCourseTaskFinished(@Body body: Map<String, String?>): Call<BaseResponse<TaskFinishBean?>>

    //查询课表信息
    @POST("/fulfillment-facade/plan/user/query/taskList")
    fun getCoursePlanInfo(@Body body: Map<String, String?>): Call<BaseResponse<CourseTaskListBean?>>

    /**
     * Jckt twin of getCoursePlanInfo: identical map body and CourseTaskListBean result, different
     * route.
     */
    @POST("/fulfillment-facade/learn/center/get/step/taskList")
    fun getCoursePlanInfoJckt(@Body body: Map<String, String?>): Call<BaseResponse<CourseTaskListBean?>>

    //查询补课课程是否完成
    @POST("/fulfillment-facade/task/map/check/finish")
    fun checkCourseTaskChildState(@Body body: CourseCheckTaskStateBody): Call<BaseResponse<CourseCheckTaskStateInfoBean?>>

    //查询动画信息
    @POST("/fulfillment-facade/plan/user/check/videolist")
    fun getCourseVideoTaskInfoList(@Body body: Map<String, String?>): Call<BaseResponse<VideoTaskInfoListBean?>>

    //上报任务完成
    @POST("/fulfillment-facade/plan/user/video/finish")
    fun finishVideoTask(@Body body: Map<String, String?>): Call<BaseResponse<EmptyBean?>>

    /**
     * General completion report beside the video-specific finishVideoTask above. Both take an
     * untyped string map and return no data, so a wrong or missing key is not caught on this side.
     */
    @POST("/fulfillment-facade/plan/user/finish")
    fun finishTask(@Body body: Map<String, String?>): Call<BaseResponse<EmptyBean?>>

    //查询阶段信息
    @GET("/fulfillment-facade/plan/user/query/stepList")
    fun getCoursePlanTabs(@Query("courseUserId") courseUserId: String?): Call<BaseResponse<CoursePlanTabBean?>>

    /**
     * Jckt twin of getCoursePlanTabs; a null courseUserId omits the query parameter, as with the
     * other nullable queries.
     */
    @GET("/fulfillment-facade/learn/center/get/stepList")
    fun getCoursePlanTabsJckt(@Query("courseUserId") courseUserId: String?): Call<BaseResponse<CoursePlanTabBean?>>

    //查询公告栏-分类数据
    @GET("/fulfillment-facade/material/category/by-projectId")
    fun getCoursePublicityType(
        @Query("pid") bookId: String?,
        @Query("categoryType") type: String? = "1"
    ): Call<BaseResponse<List<CoursePublicityTypeBean>?>>

    //查询公告栏-分类列表数据
    @GET("/fulfillment-facade/material/by-classificationId")
    fun getCoursePublicityChildList(
        @Query("classificationId") publicityId: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Call<BaseResponse<CoursePublicityListBean?>>

    //查询公告栏-全部
    @GET("/fulfillment-facade/material/by-projectId")
    fun getCoursePublicityAllList(
        @Query("pid") bookId: String?,
        @Query("materialType") materialType: String? = "1",
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Call<BaseResponse<CoursePublicityListBean?>>

    //上传分享信息
    @POST("/fulfillment-facade/material/share")
    fun updateForwards(@Query("id") publicityId: String?): Call<BaseResponse<EmptyBean?>>

    //增加教材核心阅读量
    @GET("/leke/api/book/core/increase")
    fun updateReadIngAmount(@Query("id") id: String?, @Query("type") type: String?): Call<BaseResponse<Any?>>

    //请求课程的资源总数
    @GET("/fulfillment-facade/book/material/category/total")
    fun getCourseMaterialImageTotal(
        @Query("bookId") bookId: String?,
        @Query("movieId") movieId: String?
    ): Call<BaseResponse<String?>>

    //请求商品的视频列表
    @GET("/fulfillment-facade/video/material/goods/script")
    fun getGoodsVideoList(
        @Query("goodsId") goodsId: String?
    ): Call<BaseResponse<List<VideoListPlayerBean.VideoListPlayerItemBean>?>>

    //获取是否可以领取样片
    @GET("/fulfillment-facade/video/material/goods/script/check")
    fun canVideoSampleMaterialConfirm(
        @Query("scripId") sampleId: String?,
        @Query("bookId") bookId: String?
    ): Call<BaseResponse<SampleMaterialConfirmBean?>>


    /**
     * Takes the same two values as canVideoSampleMaterialConfirm and sends them under the same
     * scripId and bookId keys, so passing the same pair to both calls refers to one sample. The
     * result is a bare nullable string rather than a bean.
     */
    @GET("/fulfillment-facade/video/material/goods/script/receive")
    fun getVideoSampleMaterial(
        @Query("scripId") sampleId: String?,
        @Query("bookId") bookId: String?
    ): Call<BaseResponse<String?>>

    //请求课程的资源列表
    @GET("/fulfillment-facade/book/material/category/list")
    fun getCourseMaterialImageTagList(
        @Query("bookId") bookId: String?,
        @Query("movieId") movieId: String?
    ): Call<BaseResponse<List<CourseMaterialModelItemBean>?>>

    //请求课程的资源列表
    @GET("/fulfillment-facade/book/material/category/page")
    fun getCourseMaterialImageList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("bookId") bookID: String?,
        @Query("categoryId") categoryId: String?,
        @Query("movieId") movieId: String?
    ): Call<BaseResponse<CourseMaterialImageBean?>>

    //开课信息模版列表
    @GET("/fulfillment-facade/book/material/category/list")
    fun getCourseMaterialModelList(
        @Query("bookId") bookId: String?,
        @Query("configType") configType: String?
    ): Call<BaseResponse<List<CourseMaterialModelItemBean>?>>


    //开课信息下载地址
    @GET("/fulfillment-facade/leke/app/materiel/list/task/{taskId}")
    fun getCourseMaterialDownloadList(@Path("taskId") taskID: String?): Call<BaseResponse<CourseMaterialDownloadBean?>>

    //开课信息下载地址
    @GET("/fulfillment-facade/leke/app/materiel/newList")
    fun getCourseMaterialDownloadList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("projectId") bookID: String?,
        @Query("configType") configType: String?
    ): Call<BaseResponse<CourseMaterialDownloadBean?>>

    //开课信息模版列表
    @GET("/fulfillment-facade/book/material/category/detailList")
    fun getCourseMaterialDownloadListCategory(
        @Query("bookId") bookID: String?,
        @Query("categoryId") categoryId: String?,
        @Query("configType") configType: String?,
    ): Call<BaseResponse<CourseMaterialDownloadBean?>>

    //需要智能生成教材配图
    @POST("/fulfillment-facade/materiel/generateAiImg")
    fun needCourseMaterialAiImageList(@Body body: HashMap<String, String?>): Call<BaseResponse<MutableList<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean>?>>

    /**
     * Belongs to the AI image group from needCourseMaterialAiImageList to
     * getGenerateAiImageResidueNum. Every method in the group posts a HashMap<String, String?>,
     * and because the declared type is HashMap, callers must build a HashMap rather than pass any
     * Map. This one returns a CheckAiGenerateInfo status object instead of an item list.
     */
    @POST("/fulfillment-facade/materiel/getAiImgInfo")
    fun checkAiGenerate(@Body body: HashMap<String, String?>): Call<BaseResponse<CheckAiGenerateInfo?>>

    /**
     * Returns the same mutable list of CourseMaterialDownloadItemBean as
     * needCourseMaterialAiImageList, but from the getLastGenerateAiImg route, so both results can
     * be handled by the same list code.
     */
    @POST("/fulfillment-facade/materiel/getLastGenerateAiImg")
    fun getCourseMaterialAiImageList(@Body body: HashMap<String, String?>): Call<BaseResponse<MutableList<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean>?>>

    /**
     * Unlike its neighbours, it returns a CourseMaterialAiImageBean wrapper rather than a bare
     * mutable list of items.
     */
    @POST("/fulfillment-facade/materiel/getAllAiImg")
    fun getCourseMaterialAllAiImageList(@Body body: HashMap<String, String?>): Call<BaseResponse<CourseMaterialAiImageBean?>>

    /**
     * The count arrives as a nullable Int, so callers have to treat a null data field separately
     * from a real zero.
     */
    @POST("/fulfillment-facade/materiel/getRemainDownLoadNum")
    fun getGenerateAiImageResidueNum(@Body body: HashMap<String, String?>): Call<BaseResponse<Int?>>

    //查询课程推送内容
    @GET("merchant/push/menu/query")
    fun getCourseNotifyMessagePushState(@Query("pushType") pushType: Int?): Call<BaseResponse<CourseNotifyInfo?>>

    //更新课程推送状态
    @GET("merchant/push/menu/operate")
    fun updateCourseNotifyMessagePushState(
        @Query("pushType") pushType: Int,//类型 1 课程推送 2 商品（不包含小班课的商品）推送 3 作业完成的记录的推送
        @Query("pushStatus") pushStatus: Int,//状态： 0 -表示关闭  1 - 表示打开
        @Query("content") content: String//内容
    ): Call<BaseResponse<EmptyBean?>>

    //首次点击
    @POST("/fulfillment-facade/book/user/first-click/{bookId}")
    fun updateIntroductionIsPlayer(
        @Path("bookId") id: String?,
        @Body body: HashMap<String, String?>
    ): Call<BaseResponse<String?>>

    //更新课程导入状态
    @POST("/book/user/first-click/{bookId}")
    fun firstClickRequest(
        @Path("bookId") courseID: String?,
        @Body body: CourseTypeBean
    ): Call<BaseResponse<String?>>

    //请求获取小程序带参二维码
    @GET("/fulfillment-facade/app/user/getUserId")
    fun getWXMiniProgramInfo(): Call<BaseResponse<WXMiniProgramInfo?>>

    /**
     * Returns the same GroupChatInfoBean as getGroupChatInfo but looks it up by a tool ID instead
     * of course and course-user IDs, so both results can go through the same handling code.
     */
    @GET("/fulfillment-facade/course/user/tool/group/checkJoin")
    fun getNomalGroupChatInfo(
        @Query("toolId") toolId: String?
    ): Call<BaseResponse<GroupChatInfoBean?>>

    //查询下载视频列表
    @GET("/fulfillment-facade/video/material/goods/download/info")
    fun getVideoDownloadList(
        @Query("userReceiveId") receiveId: String?,
        @Query("type") type: String?
    ): Call<BaseResponse<VideoDownloadBean?>>

    //查询下载视频列表状态
    @GET("/fulfillment-facade/video/material/goods/download/judge")
    fun getVideoDownloadListState(@Query("userReceiveId") receiveId: String?): Call<BaseResponse<VideoDownloadListStateBean?>>

    //同步下载视频的成功与失败结果
    @GET("/fulfillment-facade/video/material/goods/download/sync")
    fun updateVideoDownloadList(
        @Query("sucessIds") successList: String?,
        @Query("failIds") errorList: String?
    ): Call<BaseResponse<EmptyBean?>>

    //上传点击班级展示
    @GET("/fulfillment-facade/user/course/user/show/class")
    fun uploadClickClass(
        @Query("courseUserId") courseUserId: String?
    ): Call<BaseResponse<EmptyBean?>>


    //重学
    @GET("/fulfillment-facade/repetition/study/{id}")
    fun againStudy(
        @Path("id") id: String?
    ): Call<BaseResponse<Boolean?>>

    //刷新证书
    @GET("/fulfillment-facade/schoolUser/certificate/refresh")
    fun getCertificateUrl(
        @Query("schoolUserId") id: String?
    ): Call<BaseResponse<String?>>

    //上报子拓展任务完成
    @POST("/task/map/finish")
    fun taskFinish(@Body params: Map<String, @JvmSuppressWildcards Any>): Call<BaseResponse<EmptyBean?>>

    /**
     * Unlike the other methods, the annotation holds a full absolute URL with its query already
     * written in. Retrofit therefore ignores the base URL for this call, and the method takes no
     * parameters.
     */
    @GET("http://172.16.89.27:9090/plan/user/query/stepList?courseUserId=100411500")
    fun test(): Call<BaseResponse<EmptyBean?>>

    //检查好课的信息
    @GET("/fulfillment-facade/school/tool/statusInfo")
    fun checkToolStatus(
        @Query("goodsType") goodsType: String?,
        @Query("curriculumId") curriculumId: String?,
    ): Call<BaseResponse<ToolsCheckBean?>>
}
