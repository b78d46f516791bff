/*
 * Maps this module's 25 data-binding layouts to the generated binding classes that wrap their
 * inflated views. getDataBinder converts an Android layout resource id to a local constant from 1
 * to 25 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the exact
 * string expected for that layout before building the binding. getLayoutId goes the other way,
 * from tag string to resource id, and convertBrIdToString turns BR ids into variable names.
 * collectDependencies returns the mappers of six other modules, which the data binding runtime
 * consults alongside this one.
 */
package com.ms.app_course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.databinding.ActivityMaterialImageBindingImpl;
import com.ms.app_course.databinding.ActivityMaterialVideoBindingImpl;
import com.ms.app_course.databinding.CourseFragmentEnrolledBindingImpl;
import com.ms.app_course.databinding.CourseFragmentEnrolledJcktBindingImpl;
import com.ms.app_course.databinding.CourseFragmentNotEnrolledBindingImpl;
import com.ms.app_course.databinding.CourseHomeFragmentBindingImpl;
import com.ms.app_course.databinding.CourseInfoBindingImpl;
import com.ms.app_course.databinding.CourseInfoEnrolledBindingImpl;
import com.ms.app_course.databinding.CourseInfoEnrolledJcktBindingImpl;
import com.ms.app_course.databinding.CourseInfoNotEnrolledBindingImpl;
import com.ms.app_course.databinding.CourseMaterialDownloadActivityBindingImpl;
import com.ms.app_course.databinding.CourseMaterialImageBindingImpl;
import com.ms.app_course.databinding.CourseMaterialImageListBindingImpl;
import com.ms.app_course.databinding.CourseMaterialImagePreviewBindingImpl;
import com.ms.app_course.databinding.CourseMaterialModelBindingImpl;
import com.ms.app_course.databinding.CoursePlayerActivityBindingImpl;
import com.ms.app_course.databinding.CoursePublicityBindingImpl;
import com.ms.app_course.databinding.CourseSwitchPop1BindingImpl;
import com.ms.app_course.databinding.CourseSwitchPopBindingImpl;
import com.ms.app_course.databinding.CourseSwitchPopJcktBindingImpl;
import com.ms.app_course.databinding.CourseTaskBindingImpl;
import com.ms.app_course.databinding.CourseTaskVideoBindingImpl;
import com.ms.app_course.databinding.CourseVideoListPlayerBindingImpl;
import com.ms.app_course.databinding.CourseVideoListPlayerControllerBindingImpl;
import com.ms.app_course.databinding.CourseWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. That 0 is what getDataBinder reads as "not a layout of this module", so no constant may
   * be 0.
   */
  private static final int LAYOUT_ACTIVITYMATERIALIMAGE = 1;

  private static final int LAYOUT_ACTIVITYMATERIALVIDEO = 2;

  private static final int LAYOUT_COURSEFRAGMENTENROLLED = 3;

  private static final int LAYOUT_COURSEFRAGMENTENROLLEDJCKT = 4;

  private static final int LAYOUT_COURSEFRAGMENTNOTENROLLED = 5;

  private static final int LAYOUT_COURSEHOMEFRAGMENT = 6;

  private static final int LAYOUT_COURSEINFO = 7;

  private static final int LAYOUT_COURSEINFOENROLLED = 8;

  private static final int LAYOUT_COURSEINFOENROLLEDJCKT = 9;

  private static final int LAYOUT_COURSEINFONOTENROLLED = 10;

  private static final int LAYOUT_COURSEMATERIALDOWNLOADACTIVITY = 11;

  private static final int LAYOUT_COURSEMATERIALIMAGE = 12;

  private static final int LAYOUT_COURSEMATERIALIMAGELIST = 13;

  private static final int LAYOUT_COURSEMATERIALIMAGEPREVIEW = 14;

  private static final int LAYOUT_COURSEMATERIALMODEL = 15;

  private static final int LAYOUT_COURSEPLAYERACTIVITY = 16;

  private static final int LAYOUT_COURSEPUBLICITY = 17;

  private static final int LAYOUT_COURSESWITCHPOP = 18;

  private static final int LAYOUT_COURSESWITCHPOP1 = 19;

  private static final int LAYOUT_COURSESWITCHPOPJCKT = 20;

  private static final int LAYOUT_COURSETASK = 21;

  private static final int LAYOUT_COURSETASKVIDEO = 22;

  private static final int LAYOUT_COURSEVIDEOLISTPLAYER = 23;

  private static final int LAYOUT_COURSEVIDEOLISTPLAYERCONTROLLER = 24;

  private static final int LAYOUT_COURSEWEB = 25;

  /**
   * Sized for the 25 layouts put in the static block below; each key is an R.layout resource id
   * and each value one of the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each layout needs exactly one put here, a matching case in getDataBinder and a matching tag
    // entry in InnerLayoutIdLookup; if any of the three is missing, that layout cannot be bound
    // through this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_material_image, LAYOUT_ACTIVITYMATERIALIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_material_video, LAYOUT_ACTIVITYMATERIALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_enrolled, LAYOUT_COURSEFRAGMENTENROLLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_enrolled_jckt, LAYOUT_COURSEFRAGMENTENROLLEDJCKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_not_enrolled, LAYOUT_COURSEFRAGMENTNOTENROLLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_home_fragment, LAYOUT_COURSEHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_info, LAYOUT_COURSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_info_enrolled, LAYOUT_COURSEINFOENROLLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_info_enrolled_jckt, LAYOUT_COURSEINFOENROLLEDJCKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_info_not_enrolled, LAYOUT_COURSEINFONOTENROLLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_material_download_activity, LAYOUT_COURSEMATERIALDOWNLOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_material_image, LAYOUT_COURSEMATERIALIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_material_image_list, LAYOUT_COURSEMATERIALIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_material_image_preview, LAYOUT_COURSEMATERIALIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_material_model, LAYOUT_COURSEMATERIALMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_player_activity, LAYOUT_COURSEPLAYERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_publicity, LAYOUT_COURSEPUBLICITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_switch_pop, LAYOUT_COURSESWITCHPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_switch_pop1, LAYOUT_COURSESWITCHPOP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_switch_pop_jckt, LAYOUT_COURSESWITCHPOPJCKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_task, LAYOUT_COURSETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_task_video, LAYOUT_COURSETASKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_video_list_player, LAYOUT_COURSEVIDEOLISTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_video_list_player_controller, LAYOUT_COURSEVIDEOLISTPLAYERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_web, LAYOUT_COURSEWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id not put in the table this yields 0, so the whole branch is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so foreign views are never
      // inspected.
      final Object tag = view.getTag();
      // A missing tag is reported with a RuntimeException before any case runs, instead of with
      // the per-layout IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with equals on a string literal, so a tag that is not a
      // String, or a String with any other text, falls through to the throw. Example:
      // R.layout.course_web maps to 25, the tag must be "layout/course_web_0", and the result is a
      // new CourseWebBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMATERIALIMAGE: {
          if("layout/activity_material_image_0".equals(tag)) {
            return new ActivityMaterialImageBindingImpl(component, view);
          }
          // The message names the layout and includes the received tag so the mismatch can be seen
          // in the log.
          throw new IllegalArgumentException("The tag for activity_material_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATERIALVIDEO: {
          if("layout/activity_material_video_0".equals(tag)) {
            return new ActivityMaterialVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_material_video is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEFRAGMENTENROLLED: {
          if("layout/course_fragment_enrolled_0".equals(tag)) {
            return new CourseFragmentEnrolledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_fragment_enrolled is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEFRAGMENTENROLLEDJCKT: {
          if("layout/course_fragment_enrolled_jckt_0".equals(tag)) {
            return new CourseFragmentEnrolledJcktBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_fragment_enrolled_jckt is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEFRAGMENTNOTENROLLED: {
          if("layout/course_fragment_not_enrolled_0".equals(tag)) {
            return new CourseFragmentNotEnrolledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_fragment_not_enrolled is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEHOMEFRAGMENT: {
          if("layout/course_home_fragment_0".equals(tag)) {
            return new CourseHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEINFO: {
          if("layout/course_info_0".equals(tag)) {
            return new CourseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEINFOENROLLED: {
          if("layout/course_info_enrolled_0".equals(tag)) {
            return new CourseInfoEnrolledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_info_enrolled is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEINFOENROLLEDJCKT: {
          if("layout/course_info_enrolled_jckt_0".equals(tag)) {
            return new CourseInfoEnrolledJcktBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_info_enrolled_jckt is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEINFONOTENROLLED: {
          if("layout/course_info_not_enrolled_0".equals(tag)) {
            return new CourseInfoNotEnrolledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_info_not_enrolled is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEMATERIALDOWNLOADACTIVITY: {
          if("layout/course_material_download_activity_0".equals(tag)) {
            return new CourseMaterialDownloadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_material_download_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEMATERIALIMAGE: {
          if("layout/course_material_image_0".equals(tag)) {
            return new CourseMaterialImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_material_image is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEMATERIALIMAGELIST: {
          if("layout/course_material_image_list_0".equals(tag)) {
            return new CourseMaterialImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_material_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEMATERIALIMAGEPREVIEW: {
          if("layout/course_material_image_preview_0".equals(tag)) {
            return new CourseMaterialImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_material_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEMATERIALMODEL: {
          if("layout/course_material_model_0".equals(tag)) {
            return new CourseMaterialModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_material_model is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEPLAYERACTIVITY: {
          if("layout/course_player_activity_0".equals(tag)) {
            return new CoursePlayerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_player_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEPUBLICITY: {
          if("layout/course_publicity_0".equals(tag)) {
            return new CoursePublicityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_publicity is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESWITCHPOP: {
          if("layout/course_switch_pop_0".equals(tag)) {
            return new CourseSwitchPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_switch_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESWITCHPOP1: {
          if("layout/course_switch_pop1_0".equals(tag)) {
            return new CourseSwitchPop1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_switch_pop1 is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESWITCHPOPJCKT: {
          if("layout/course_switch_pop_jckt_0".equals(tag)) {
            return new CourseSwitchPopJcktBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_switch_pop_jckt is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSETASK: {
          if("layout/course_task_0".equals(tag)) {
            return new CourseTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_task is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSETASKVIDEO: {
          if("layout/course_task_video_0".equals(tag)) {
            return new CourseTaskVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_task_video is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEVIDEOLISTPLAYER: {
          if("layout/course_video_list_player_0".equals(tag)) {
            return new CourseVideoListPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_video_list_player is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEVIDEOLISTPLAYERCONTROLLER: {
          if("layout/course_video_list_player_controller_0".equals(tag)) {
            return new CourseVideoListPlayerControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_video_list_player_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEWEB: {
          if("layout/course_web_0".equals(tag)) {
            return new CourseWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_web is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the given layout id; no exception is thrown for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is touched, so views[0] below is never
    // read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0 check as the single-view overload: unknown layout ids skip the tag test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws. Past that check the method
      // returns null for every layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without a map lookup; 0 is also what any unknown tag returns.
    if (tag == null) {
      return 0;
    }
    // The lookup yields a boxed Integer that is null for unknown tags, so it is tested before
    // unboxing to avoid a NullPointerException. Example: "layout/course_task_0" gives
    // R.layout.course_task, and "layout/course_task" without the suffix gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so an id missing from InnerBrLookup
    // yields null rather than an exception. Example: 4 gives "CourseInfoViewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 6 matches the six mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Mappers are added in this fixed order, and each call creates a new instance.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ff.router.DataBinderMapperImpl());
    result.add(new com.kb.common.DataBinderMapperImpl());
    result.add(new com.lanmeto.router_center.DataBinderMapperImpl());
    result.add(new com.weldabex.login.DataBinderMapperImpl());
    result.add(new com.ms.video.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the name table in a nested class means its static block runs only when sKeys is first
   * used, which per Java class-initialisation rules happens on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Holds keys 0 through 10; the strings must match the field names in BR for the same ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CourseEnrolledViewModel");
      sKeys.put(2, "CourseInfoEnrolledViewModel");
      sKeys.put(3, "CourseInfoNotEnrolledViewModel");
      sKeys.put(4, "CourseInfoViewModel");
      sKeys.put(5, "CourseMaterialDownloadViewModel");
      sKeys.put(6, "CourseMaterialModelViewModel");
      sKeys.put(7, "CourseNotEnrolledViewModel");
      sKeys.put(8, "CoursePlayerViewModel");
      sKeys.put(9, "CourseTaskVideoViewModel");
      sKeys.put(10, "JcktCourseEnrolledViewModel");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder, built lazily like InnerBrLookup on the first
   * getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 25 tags put below, one for each entry in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key must match the literal compared in the corresponding getDataBinder case, or
      // getLayoutId and getDataBinder disagree on that layout.
      sKeys.put("layout/activity_material_image_0", R.layout.activity_material_image);
      sKeys.put("layout/activity_material_video_0", R.layout.activity_material_video);
      sKeys.put("layout/course_fragment_enrolled_0", R.layout.course_fragment_enrolled);
      sKeys.put("layout/course_fragment_enrolled_jckt_0", R.layout.course_fragment_enrolled_jckt);
      sKeys.put("layout/course_fragment_not_enrolled_0", R.layout.course_fragment_not_enrolled);
      sKeys.put("layout/course_home_fragment_0", R.layout.course_home_fragment);
      sKeys.put("layout/course_info_0", R.layout.course_info);
      sKeys.put("layout/course_info_enrolled_0", R.layout.course_info_enrolled);
      sKeys.put("layout/course_info_enrolled_jckt_0", R.layout.course_info_enrolled_jckt);
      sKeys.put("layout/course_info_not_enrolled_0", R.layout.course_info_not_enrolled);
      sKeys.put("layout/course_material_download_activity_0", R.layout.course_material_download_activity);
      sKeys.put("layout/course_material_image_0", R.layout.course_material_image);
      sKeys.put("layout/course_material_image_list_0", R.layout.course_material_image_list);
      sKeys.put("layout/course_material_image_preview_0", R.layout.course_material_image_preview);
      sKeys.put("layout/course_material_model_0", R.layout.course_material_model);
      sKeys.put("layout/course_player_activity_0", R.layout.course_player_activity);
      sKeys.put("layout/course_publicity_0", R.layout.course_publicity);
      sKeys.put("layout/course_switch_pop_0", R.layout.course_switch_pop);
      sKeys.put("layout/course_switch_pop1_0", R.layout.course_switch_pop1);
      sKeys.put("layout/course_switch_pop_jckt_0", R.layout.course_switch_pop_jckt);
      sKeys.put("layout/course_task_0", R.layout.course_task);
      sKeys.put("layout/course_task_video_0", R.layout.course_task_video);
      sKeys.put("layout/course_video_list_player_0", R.layout.course_video_list_player);
      sKeys.put("layout/course_video_list_player_controller_0", R.layout.course_video_list_player_controller);
      sKeys.put("layout/course_web_0", R.layout.course_web);
    }
  }
}
