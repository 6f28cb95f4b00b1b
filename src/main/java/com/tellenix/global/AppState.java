/*
 * Holds a mutable index, starting at 0, and an enabled flag, starting true.
 */
package com.tellenix.global;

public class AppState {
    public int index = 0;

    public boolean enabled = true;

}
