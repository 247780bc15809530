/*
 * Holds two shared static pools: a single thread that runs database tasks one at a time in
 * submission order, and four threads for network tasks.
 */
package com.lorrafen.format.net;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {
    private static final Executor diskIO = Executors.newSingleThreadExecutor();
    private static final ExecutorService networkIO = Executors.newFixedThreadPool(4);

    public static void runDbIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    public static void runNetworkIO(Runnable runnable) {
        networkIO.execute(runnable);
    }


}
