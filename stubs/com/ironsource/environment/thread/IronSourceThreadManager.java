// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package com.ironsource.environment.thread;

public class IronSourceThreadManager {
    public static void b(Runnable r, java.util.concurrent.CountDownLatch l) {}
}
