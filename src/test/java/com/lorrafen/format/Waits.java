/*
 * Robolectric test helpers: freshState clears the static state a test leaves behind, and until
 * blocks on a condition while draining the main looper, so that work posted back from other
 * threads can finish.
 */
package com.lorrafen.format;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.lorrafen.format.net.CacheUtils;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;

/** Waits, bounded, for work on the app's network threads, idling the main looper meanwhile. */
public final class Waits {
    private Waits() {
    }

    /**
     * Resets the static state one test leaves for the next: the configs-fetch flag, the Alipay
     * stand-in's paid answer, and the default EventBus, whose main-thread poster stays stuck once
     * Robolectric drops a message it queued.
     */
    public static void freshState() {
        CacheUtils.isLoginSuccess.set(false);
        PayTask.setPaidForTesting(false);
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the field null, the next EventBus.getDefault() builds a new bus, which drops
            // the previous test's subscribers.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Checks done, then idles the main looper and sleeps 20 ms, and repeats; if done is still
     * false once 10000 ms have passed, the assertion fails the test.
     */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle delivers whatever was posted just as done became true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
