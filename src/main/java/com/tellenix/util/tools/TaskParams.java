/*
 * Plain holder with public fields, all null until the caller sets them.
 */
package com.tellenix.util.tools;

/**
 * Parameters of one ServerRequestTask request: the task type (a TaskType ordinal) and up to three
 * values sent with it.
 */
public class TaskParams<A, B, C, D> {
    public Integer type;
    public A first;
    public B second;
    public C third;
}
