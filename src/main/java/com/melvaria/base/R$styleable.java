package com.melvaria.base;

/**
 * Each int[] lists attribute IDs from R$attr in ascending order. Each Name_attr int is the index
 * of that attribute within its array.
 */
public final class R$styleable {
  /**
   * A field with no initializer is 0, so this is index 0 of EaseTitleBar. The same holds for
   * MyCalendar_calendarbackground, PasswordView_borderColor and star_isEdit.
   */
  public static int EaseTitleBar_titleBarBackground;

  public static int EaseTitleBar_titleBarCenterImage = 1;

  public static int EaseTitleBar_titleBarCloseTitle = 2;

  public static int EaseTitleBar_titleBarCloseTitleTextColor = 3;

  public static int EaseTitleBar_titleBarLeftImage = 4;

  public static int EaseTitleBar_titleBarLeftText = 5;

  public static int EaseTitleBar_titleBarLeftTextColor = 6;

  public static int EaseTitleBar_titleBarRightImage = 7;

  public static int EaseTitleBar_titleBarRightText = 8;

  public static int EaseTitleBar_titleBarRightTextColor = 9;

  public static int EaseTitleBar_titleBarTextColor = 10;

  public static int EaseTitleBar_titleBarTitle = 11;

  public static int EaseTitleBar_titleBarTitleTextColor = 12;

  public static int EaseTitleBar_titleBarsonTitle = 13;

  public static int EaseTitleBar_titleBarsonTitleTextColor = 14;

  public static int MyCalendar_calendarbackground;

  public static int MyCalendar_dateformat = 1;

  public static int MyCalendar_dayInMonthColor = 2;

  public static int MyCalendar_dayOutMonthcolor = 3;

  public static int MyCalendar_goIcon = 4;

  public static int MyCalendar_preIcon = 5;

  public static int MyCalendar_titleColor = 6;

  public static int MyCalendar_titleSize = 7;

  public static int MyCalendar_todayColor = 8;

  public static int MyCalendar_todayEmptycircleColor = 9;

  public static int MyCalendar_todayFillcircleColor = 10;

  public static int PasswordView_borderColor;

  public static int PasswordView_borderWidth = 1;

  public static int PasswordView_cipherEnable = 2;

  public static int PasswordView_cursorColor = 3;

  public static int PasswordView_cursorFlashTime = 4;

  public static int PasswordView_isCursorEnable = 5;

  public static int PasswordView_mode = 6;

  public static int PasswordView_passwordLength = 7;

  public static int PasswordView_passwordPadding = 8;

  public static int star_isEdit;

  public static int star_margin = 1;

  public static int star_score = 2;

  /**
   * Element order must match the index constants. EaseTitleBar[11] = 2130969904 =
   * R$attr.titleBarTitle, which matches EaseTitleBar_titleBarTitle = 11. Reordering the array
   * without the constants would read the wrong attribute.
   */
  public static int[] EaseTitleBar = new int[] { 2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907 };

  public static int[] MyCalendar = new int[] { 2130968731, 2130968963, 2130968964, 2130968966, 2130969138, 2130969553, 2130969910, 2130969919, 2130969924, 2130969925, 2130969926 };

  public static int[] PasswordView = new int[] { 2130968691, 2130968694, 2130968787, 2130968946, 2130968947, 2130969189, 2130969449, 2130969529, 2130969530 };

  /**
   * star[1] = 2130969366 = R$attr.margin, matching star_margin = 1.
   */
  public static int[] star = new int[] { 2130969190, 2130969366, 2130969593 };

  private R$styleable() {}
}
