/*
 * Runs tasks one at a time, in submission order, on a single background thread, and for a NimTask
 * posts the result of runInBackground to onCompleted on the main thread. The instance is created
 * lazily on the first getInstance(), whose constructor reads IMManager's context, so that context
 * must already be set.
 */
package com.belbenia.common.util.im.executor;

import android.os.Handler;

import com.belbenia.common.util.im.IMManager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class NimSingleThreadExecutor {

    private static NimSingleThreadExecutor instance;

    private Executor executor;

    private Handler uiHander;

    public static synchronized NimSingleThreadExecutor getInstance(){
        if(instance == null){
            instance = new NimSingleThreadExecutor();
        }

        return instance;
    }

    private NimSingleThreadExecutor(){
        // Needs IMManager to hold a context; a null context throws NullPointerException when the
        // first instance is built.
        this.uiHander = new Handler(IMManager.getInstance().getContext().getMainLooper());
        executor = Executors.newSingleThreadExecutor();
    }

    public <T> void execute(NimTask<T> task){
        if(executor == null)return;

        executor.execute(new NimRunnable<T>(task));
    }

    private class NimRunnable<T> implements Runnable {

        private NimTask<T> task;

        public NimRunnable(NimTask<T> task){
            this.task = task;
        }

        @Override
        public void run() {

            // If runInBackground throws, nothing is posted and onCompleted is not called for this
            // task.
            T res = task.runInBackground();

            if(uiHander != null){
                uiHander.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onCompleted(res);
                    }
                });
            }
        }
    }

    /**
     * Plain runnables share the same thread and queue as NimTasks but get no main-thread callback.
     */
    public void execute(Runnable runnable){

        if (executor == null) return;

        executor.execute(runnable);
    }

    public interface NimTask<T>{

        T runInBackground();

        void onCompleted(T t);

    }

}
