/*
 * Two constants, posted after a login or a logout.
 */
package com.tellenix.event;

/**
 * Posted on the EventBus when the user logs in or out.
 */
public enum UserEvent {
    Login,
    Logout
}
