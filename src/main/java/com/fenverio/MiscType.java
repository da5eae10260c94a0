/*
 * Holds two numeric type codes, one for utility and one for a logged-in user.
 */
package com.fenverio;

public class MiscType {


    public static long MISC_TYPE_UTILITY = 1;
    public static long MISC_TYPE_USER_LOGGED = 2;


}
