/*
 * Base class for tests that need AppHost's server: it starts the server once before the first test
 * of the class, stops it after the last, and signs the user out after each test.
 */
package com.tellenix;

import com.tellenix.global.EverStarApplication;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/**
 * A test class that extends this runs with the server stand-in up (AppHost's) from its first test to
 * its last, and each of its tests ends signed out: the user (a static) outlives a test.
 */
public abstract class WithServer {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer();
    }

    @After
    public void signOut() {
        // Runs after each test, so the next test starts signed out even if this one logged in or
        // failed.
        EverStarApplication.userInfo.resetUserInfo(RuntimeEnvironment.getApplication());
    }
}
