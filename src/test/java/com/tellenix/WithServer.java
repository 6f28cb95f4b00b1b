package com.tellenix;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** A test class that extends this runs with the server stand-in up (AppHost's) from its first test to its last. */
public abstract class WithServer {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer();
    }
}
