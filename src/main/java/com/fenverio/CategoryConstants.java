/*
 * Category ids, kept as strings, for the home, home-news, oped and trending categories.
 */
package com.fenverio;

public class CategoryConstants {
    public static String MAIN_CATEGORY_HOME = "1";
    public static String SUB_CATEGORY_HOME_NEWS = "2";
    public static String MAIN_CATEGORY_OPED = "5";
    public static String MAIN_CATEGORY_TRENDING = "4";
}
