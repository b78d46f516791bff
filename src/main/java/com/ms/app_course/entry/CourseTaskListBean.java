/*
 * Plan steps in three lists (all, must, should) whose items choose their adapter view type from
 * taskType and the stored UI type.
 */
package com.ms.app_course.entry;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanmeto.router_center.net.configs.AppConfigs;

import java.util.List;

public class CourseTaskListBean {
   public String planId;
   public List<CourseTaskItem> planStepList;
   public List<CourseTaskItem> planStepMustList;
   public List<CourseTaskItem> planStepShouldList;
   public String showStepId;

   /**
    * Either a title row built with the two-argument constructor or a task row filled by Gson,
    * whose itemUIType stays CONTENT_NORMAL (0).
    */
   public static class CourseTaskItem implements MultiItemEntity {
      /**表示内容项 自己的数据内容 而不是标题*/
      public static final int CONTENT_NORMAL = 0;

      /**表示内容项 标题*/
      public static final int TITLE = 1;

      public static final int CONTENT_LIVE = 2;
      public static final int CONTENT_LIVE_NO_COVER = 3;
      /**
       * 1-视频任务
       * 2-课件任务
       * 3-直播任务
       * 4-作品任务
       * 5-线下活动签到
       * 6-报名活动
       * 7-代办事项
       * 8-客户行为上报
       * 9-加入微信群
       * 10-作业任务
       */
      public int taskType;
      public Live live;
      public int itemUIType; //UI类型

      public String itemUITitle;//UI标题

      /**
       * Live tasks (taskType 3) overwrite the stored type: isJCkt builds pick 2 when live has a
       * non-empty cover URL and 3 otherwise, and other builds always pick 2. Any other taskType
       * returns the stored value, so a TITLE row with the default taskType 0 stays 1.
       */
      public int getItemUIType() {
         //如果是直播类型 非聚单用老的样式 聚单就判断有没有直播封面
         if (taskType == 3) {
            if (AppConfigs.Companion.isJCkt()) {
               // TextUtils.isEmpty treats null and "" alike, so a missing cover and a blank cover
               // both give CONTENT_LIVE_NO_COVER.
               itemUIType = live != null&&!TextUtils.isEmpty(live.liveIconUrl)? CONTENT_LIVE: CONTENT_LIVE_NO_COVER;
            } else {
               itemUIType = CONTENT_LIVE;
            }
         }
         return itemUIType;
      }

      @Override
      public int getItemType() {
         return getItemUIType();
      }

      public int showIcon;//是否显示icon标志
      public int finishStatus;
      public String id;
      public int lockStatus;
      public String name;

      public CourseTaskItem(int itemUIType, String itemUITitle) {
         this.itemUIType = itemUIType;
         this.itemUITitle = itemUITitle;
      }

      public CourseTaskItem() {

      }
      /**
       * 直播
       */
      public static class Live {
         public String liveDescribe;
         //没有直播封面传null 直播封面地址
         public String liveIconUrl;
         public String liveName;
         //直播状态(-1-即将直播，0-直播中，1-直播结束,2-未开始）
         public int liveStatus;

         public String liveStatusName;
      }

      public int taskModel;
   }
}
