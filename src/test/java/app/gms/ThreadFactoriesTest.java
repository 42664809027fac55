/*
 * Checks thread names and per-factory numbering. It also checks that threads from both factories
 * are normal, non-daemon threads whose task runs at the default Android priority. Threads are
 * built on a separate daemon, max-priority creator thread. Numbers are read by stripping the name
 * prefix and every non-digit.
 */
package app.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Process;
import com.google.android.gms.common.util.concurrent.NamingThreadFactory;
import com.google.android.gms.common.util.concurrent.NumberingThreadFactory;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The thread factories of common.util.concurrent: NamingThreadFactory names threads, NumberingThreadFactory numbers them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThreadFactoriesTest {

    /** Creates the thread from a daemon, max-priority thread, so nothing is inherited by accident. */
    private static Thread newThreadFromDaemon(ThreadFactory factory, Runnable task) throws Exception {
        AtomicReference<Thread> made = new AtomicReference<>();
        // A Java thread takes its daemon flag and priority from the thread that constructs it, so
        // a factory that set neither would return a daemon at MAX_PRIORITY and fail the checks
        // below.
        Thread creator = new Thread(() -> made.set(factory.newThread(task)));
        creator.setDaemon(true);
        creator.setPriority(Thread.MAX_PRIORITY);
        creator.start();
        // join makes the creator's set visible here, so get never sees a thread still being made.
        creator.join();
        return made.get();
    }

    private static String counter(Thread thread, String prefix) {
        assertTrue(thread.getName(), thread.getName().startsWith(prefix));
        // Drops the prefix and keeps only digits, so "pool-1" and "pool 1" both give "1".
        return thread.getName().substring(prefix.length()).replaceAll("\\D", "");
    }

    @Test
    public void namedFactoryGivesEveryThreadTheSameName() {
        NamingThreadFactory factory = new NamingThreadFactory("gms-worker");
        assertEquals("gms-worker", factory.newThread(() -> {}).getName());
        assertEquals("gms-worker", factory.newThread(() -> {}).getName());
    }

    @Test
    public void numberedFactoryCountsFromZeroPerFactory() {
        NumberingThreadFactory first = new NumberingThreadFactory("pool");
        NumberingThreadFactory second = new NumberingThreadFactory("pool");
        Thread t0 = first.newThread(() -> {});
        Thread t1 = first.newThread(() -> {});
        assertEquals("0", counter(t0, "pool"));
        assertEquals("1", counter(t1, "pool"));
        assertNotEquals(t0.getName(), t1.getName());
        // The first thread of a second factory gets the same name as the first factory's first
        // thread, so the count is per instance, not shared.
        assertEquals(t0.getName(), second.newThread(() -> {}).getName());
    }

    /** Non-daemon, normal Java priority, and the task runs at Process.THREAD_PRIORITY_DEFAULT. */
    @Test
    public void threadsAreNormalAndRunTheTaskAtDefaultAndroidPriority() throws Exception {
        for (ThreadFactory factory : new ThreadFactory[] {new NamingThreadFactory("n"), new NumberingThreadFactory("c")}) {
            // Starts at MIN_VALUE, so a task that never ran fails the final check.
            AtomicInteger seen = new AtomicInteger(Integer.MIN_VALUE);
            Thread thread = newThreadFromDaemon(factory,
                    () -> seen.set(Process.getThreadPriority(Process.myTid())));
            assertFalse(thread.isDaemon());
            assertEquals(Thread.NORM_PRIORITY, thread.getPriority());
            // Lowering the test thread to BACKGROUND first means the DEFAULT read inside the task
            // is not simply the starting thread's value.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            thread.join();
            assertEquals(Process.THREAD_PRIORITY_DEFAULT, seen.get());
        }
    }
}
