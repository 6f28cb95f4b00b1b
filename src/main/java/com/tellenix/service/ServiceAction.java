/*
 * Actions EverStarService handles; only AppStart does any work.
 */
package com.tellenix.service;

public enum ServiceAction {
    Install, AppStart
}
