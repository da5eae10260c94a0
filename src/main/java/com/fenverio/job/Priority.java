/*
 * Job priority levels: HIGH 1000, MID 500, LOW 0.
 */
package com.fenverio.job;

public class Priority {

    public static int HIGH = 1000;

    public static int MID = HIGH/2;

    public static int LOW = 0;

}
