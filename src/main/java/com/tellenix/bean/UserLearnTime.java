/*
 * Mutable static fields shared across the whole process, so no instance is needed. They start at 0
 * and null until code sets them.
 */
package com.tellenix.bean;

/**
 * The learning time of the running session, written to the LearnTime table: when the session
 * began and ended, the time spent on exercises and on listening, and the chapter and video last
 * used.
 */
public class UserLearnTime {

    public static long LoginTime;
    public static long ExitTime;
    public static long ExerciseTime;
    public static long ListenTime;
    public static String ExerciseID;
    public static String ListenID;
}
