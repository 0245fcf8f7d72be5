/*
 * Runs the bet pages' tasks one at a time on one shared background thread, in the order they are
 * added. The executor is never shut down.
 */
package com.lansanex.yiboapp.data;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the bet pages' calculations, run in the order they are added.
 */
public class TouzhuThreadPool {
    private static final TouzhuThreadPool INSTANCE = new TouzhuThreadPool();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TouzhuThreadPool getInstance() {
        return INSTANCE;
    }

    public void addTask(Runnable task) {
        executor.execute(task);
    }
}
