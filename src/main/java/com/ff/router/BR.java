/*
 * Integer ids for data-binding variable names, numbered from 1 in sorted name order, with
 * uppercase names ahead of lowercase ones.
 */
package com.ff.router;

public class BR {
  /**
   * Id 0 is reserved for _all; notifying it refers to all bindable properties at once.
   */
  public static final int _all = 0;

  public static final int CourseEnrolledViewModel = 1;

  public static final int CourseInfoEnrolledViewModel = 2;

  public static final int CourseInfoNotEnrolledViewModel = 3;

  public static final int CourseInfoViewModel = 4;

  public static final int CourseMaterialDownloadViewModel = 5;

  public static final int CourseMaterialModelViewModel = 6;

  public static final int CourseNotEnrolledViewModel = 7;

  public static final int CoursePlayerViewModel = 8;

  public static final int CourseTaskVideoViewModel = 9;

  public static final int JcktCourseEnrolledViewModel = 10;

  public static final int JcktMineViewModel = 11;

  public static final int MineInfoModel = 12;

  public static final int MineViewModel = 13;

  public static final int SettingViewModel = 14;

  public static final int XxybMineViewModel = 15;

  public static final int tiXianViewModel = 16;

  public static final int walletViewModel = 17;
}
