/*
 * Wraps one named Java executor and keeps a queue of CKRunnableFuture records for the CKTask
 * objects submitted to it, so that tasks can be cancelled by key, cancelled all at once, or
 * counted. The constructor registers the agent with CKThreadManager under its pool name. submit
 * stamps that name on the task. When the task finishes running, it calls
 * CKThreadManager.removeFuture with the name, which looks this agent up again and drops the
 * matching record. The futures queue is shared by submitting threads, by worker threads removing
 * finished tasks and by callers that cancel or count.
 */
package com.dalvebex.cube.platform.threadmanager;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CKExecutorAgent
{
    /**
     * A concurrent queue lets workers remove records while other threads iterate over it, without
     * a ConcurrentModificationException.
     */
    private ConcurrentLinkedQueue<CKRunnableFuture> futures = new ConcurrentLinkedQueue<>();
    private String poolName;
    private ExecutorService service;

    public CKExecutorAgent(int role, String name, int threadCount) {
        poolName = name;
        // The priority derived from the role is handed to the thread factory together with the
        // pool name.
        int priority = priorityByRole(role);
        CKThreadFactory threadFactory = new CKThreadFactory(poolName, priority);

        // A threadCount of 1 gives a single-thread executor and any value of 2 or more gives a
        // fixed pool of that size; zero or negative counts create no service.
        if (threadCount == 1)
        {
            service = Executors.newSingleThreadExecutor(threadFactory);
        }
        else if(threadCount > 1 && threadCount < Integer.MAX_VALUE)
        {
            service = Executors.newFixedThreadPool(threadCount, threadFactory);
        }

        // Registration comes last, so a lookup by pool name only ever finds a fully built agent.
        CKThreadManager.put(poolName, this);
    }

    /**
     * Layout, Render and Paint map to MAX_PRIORITY (10) and IDLE maps to MIN_PRIORITY (1); every
     * other role, including unknown codes, keeps NORM_PRIORITY (5).
     */
    private int priorityByRole(int role) {
        int priority = Thread.NORM_PRIORITY;
        switch (role) {
            case CKThreadManager.Role_Layout:
            case CKThreadManager.Role_Render:
            case CKThreadManager.Role_Paint:
                priority = Thread.MAX_PRIORITY;
                break;
            case CKThreadManager.Role_Canvas:
            case CKThreadManager.Role_Background:
                priority = Thread.NORM_PRIORITY;
                break;
            case CKThreadManager.Role_NETWORK:
                priority = Thread.NORM_PRIORITY;
                break;
            case CKThreadManager.Role_IDLE:
                priority = Thread.MIN_PRIORITY;
                break;
            case CKThreadManager.Role_TPL_Bridge:
                priority  = Thread.NORM_PRIORITY;
                break;
            default:
                break;
        }
        return priority;
    }

    /**
     * Each record whose task key matches is cancelled without interruption. If cancelling
     * succeeds, the task is flagged cancelled and its record dropped. If it fails while the task
     * is running, only the flag is set, and the record stays until the task removes itself.
     * Otherwise the task has already finished and its record is dropped. The key must be non-null.
     * The return value is the cancel result of the last matching record, or false if no record
     * matches.
     */
    public boolean cancelTaskWithKey(String key) {
        boolean taskCanclable = false;
        ArrayList<CKRunnableFuture> cancledFuture = new ArrayList<CKRunnableFuture>();
        for (CKRunnableFuture runnableFuture : futures) {
            if (key.equals(runnableFuture.task.key)) {
                taskCanclable = runnableFuture.cancel(false);
                if (taskCanclable) {
                    runnableFuture.task.setCancle(true);
                    cancledFuture.add(runnableFuture);
                } else if (runnableFuture.isRunning()) {
                    runnableFuture.task.setCancle(true);
                } else {
                    cancledFuture.add(runnableFuture);
                }
            }
        }

        // Removals are collected first and applied after the scan, so the queue being iterated
        // does not change inside this loop.
        for (CKRunnableFuture cancled : cancledFuture)
        {
            futures.remove(cancled);
        }

        return taskCanclable;
    }

    /**
     * Applies the same three-way cancel rule as cancelTaskWithKey to every record, and returns the
     * result of the last one.
     */
    public boolean cancleAll() {
        ArrayList<CKRunnableFuture> cancledFuture = new ArrayList<CKRunnableFuture>();
        boolean taskCanclable = false;
        for (CKRunnableFuture runnableFuture : futures) {
            taskCanclable = runnableFuture.cancel(false);
            if (taskCanclable) {
                runnableFuture.task.setCancle(true);
                cancledFuture.add(runnableFuture);
            } else if (runnableFuture.isRunning()) {
                runnableFuture.task.setCancle(true);
            } else {
                cancledFuture.add(runnableFuture);
            }
        }

        for (CKRunnableFuture cancled : cancledFuture)
        {
            futures.remove(cancled);
        }
        return taskCanclable;
    }

    /**
     * A task still waiting in the executor queue counts as well, because its future is not done
     * yet.
     */
    public boolean isRunning() {
        for (CKRunnableFuture runnableFuture : futures) {
            if (runnableFuture.isRunning() || !runnableFuture.isDone()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records are matched by task identity, and only the first match is removed; false means no
     * record was found.
     */
    public boolean removeFutrue(CKTask task) {
        CKRunnableFuture runnableFuture = null;
        for (CKRunnableFuture future : futures) {
            if (future.task == task) {
                runnableFuture = future;
                break;
            }
        }
        if (runnableFuture != null) {
            return futures.remove(runnableFuture);
        }
        return false;
    }

    /**
     * Every recorded future is cancelled with interruption allowed, and the records are then
     * forgotten.
     */
    public void shutdownNow() {
        for (CKRunnableFuture runnableFuture : futures) {
            runnableFuture.cancel(true);
        }
        futures.clear();
    }

    /**
     * The runnable must be a CKTask. If the cast or the submit throws, the exception is printed
     * and a record with no future is returned without being queued. poolName is set before
     * submitting so that the worker's removeFuture call can find this agent.
     */
    public Future<?> submit(Runnable task) {
        CKRunnableFuture runnableFuture = new CKRunnableFuture();
        try {
            runnableFuture.task = (CKTask) task;
            runnableFuture.task.poolName = this.poolName;
            runnableFuture.future = service.submit(task);
            futures.add(runnableFuture);
        } catch (Exception e){
            e.printStackTrace();
        }
        return runnableFuture;
    }

    /**
     * Uses the same test as isRunning, but counts the records instead of stopping at the first
     * one.
     */
    public int unfinishedRunnable() {
        int count = 0;
        for (CKRunnableFuture runnableFuture : futures) {
            if (runnableFuture.isRunning() || !runnableFuture.isDone()) {
                ++count;
            }
        }
        return count;
    }
}
