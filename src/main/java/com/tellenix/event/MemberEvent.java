/*
 * A single-constant event posted once the user has become a VIP.
 */
package com.tellenix.event;

/**
 * Posted on the EventBus when the user's membership changes: ISVIP once the user is a VIP.
 */
public enum MemberEvent {
    ISVIP
}
