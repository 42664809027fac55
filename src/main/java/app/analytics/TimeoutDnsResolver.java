/*
 * Runs the system DNS lookup on its own daemon thread and waits at most timeoutSeconds for the
 * answer, so a stalled resolver cannot hold an OkHttp call forever. Every failure, including a
 * timeout or an interrupt, surfaces as UnknownHostException, the only checked exception Dns.lookup
 * allows.
 */
package app.analytics;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Dns;

/** An OkHttp {@link Dns} that gives up on a host name it can't resolve within the given seconds. */
public final class TimeoutDnsResolver implements Dns {
    private final long timeoutSeconds;

    public TimeoutDnsResolver(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        FutureTask<List<InetAddress>> task = new FutureTask<>(() -> Dns.SYSTEM.lookup(hostname));
        Thread thread = new Thread(task, "dns-" + hostname);
        // Daemon, so a lookup still blocked after a timeout does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
        try {
            return task.get(timeoutSeconds, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // An UnknownHostException from the lookup is rethrown as it is. Any other cause is
            // wrapped, so callers see one exception type.
            if (e.getCause() instanceof UnknownHostException) {
                throw (UnknownHostException) e.getCause();
            }
            throw (UnknownHostException) new UnknownHostException(hostname).initCause(e.getCause());
        } catch (TimeoutException | InterruptedException e) {
            // cancel(true) interrupts the lookup thread, and its result is discarded either way.
            task.cancel(true);
            throw (UnknownHostException) new UnknownHostException(
                    hostname + " not resolved within " + timeoutSeconds + " s").initCause(e);
        }
    }
}
