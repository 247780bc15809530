/*
 * A JUnit ExternalResource that before() sets up in order: static state is reset first, then the
 * BackendStub is started. open() keeps every ActivityController it creates, so after() can take
 * those screens down in the order they were opened and then stop the server.
 */
package com.lorrafen.format;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendStub;

/**
 * What each screen test runs in: fresh static state and the backend stand-in before the test; the
 * screens it opened destroyed and the stand-in stopped after it.
 */
public class AppSession extends ExternalResource {
    /**
     * Screens in the order they were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Null until before() runs.
     */
    private BackendStub backend;

    @Override
    protected void before() throws Throwable {
        Waits.freshState();
        backend = BackendStub.start();
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : opened) {
            // Each controller was taken to resumed by setup(), so it is paused before it is
            // stopped and destroyed.
            controller.pause().stop().destroy();
        }
        try {
            backend.stop();
        } catch (Exception e) {
            // after() cannot throw checked exceptions, so a failed stop is rethrown as an
            // AssertionError and fails the test.
            throw new AssertionError(e);
        }
    }

    public BackendStub backend() {
        return backend;
    }

    /** Starts the screen as the system would and keeps it for the teardown. */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the lifecycle through to a resumed, visible activity.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }
}
