/*
 * Drives ResultHandler and ResolvingResultHandler with Outcome results and records every callback
 * and release, in order, in the shared events list. ResolvingActivity records the resolutions
 * started on it, or throws. Success calls onSuccess alone and leaves the result unreleased, while
 * a failure calls onFailure and then releases it. A resolving handler given a failure with a
 * resolution starts it with its own request code and releases the result. It reports the other
 * failures to failWith.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import androidx.annotation.NonNull;
import app.dispatch.ResultDispatcher;
import com.google.android.gms.common.api.Status;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultHandlersTest {

    private final List<Object> events = new ArrayList<>();

    /**
     * Inner rather than static so release can write to the test's events; with releaseThrows set,
     * release throws after recording.
     */
    private class Outcome implements Result, Releasable {
        final Status status;
        final boolean releaseThrows;

        Outcome(Status status, boolean releaseThrows) {
            this.status = status;
            this.releaseThrows = releaseThrows;
        }

        @NonNull @Override public Status getStatus() { return status; }

        @Override public void release() {
            events.add("release");
            if (releaseThrows) throw new IllegalStateException();
        }
    }

    private class Recorder extends ResultHandler<Outcome> {
        @Override public void onSuccess(@NonNull Outcome result) { events.add(result); }
        @Override public void onFailure(@NonNull Status status) { events.add(status); }
    }

    /** Starts resolutions into the event list, or fails to start them. */
    public static class ResolvingActivity extends Activity {
        /**
         * Holds each started IntentSender followed by its request code.
         */
        final List<Object> started = new ArrayList<>();
        boolean refuse;

        @Override
        public void startIntentSenderForResult(IntentSender sender, int requestCode, Intent fillIn,
                int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
            if (refuse) throw new IntentSender.SendIntentException();
            started.add(sender);
            started.add(requestCode);
        }
    }

    private class Resolver extends ResolvingResultHandler<Outcome> {
        /**
         * 42 is the request code the resolution must be started with.
         */
        Resolver(Activity activity) { super(activity, 42); }
        @Override public void onSuccess(@NonNull Outcome result) { events.add(result); }
        @Override public void failWith(@NonNull Status status) { events.add(status); }
    }

    private static PendingIntent resolution() {
        return PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("resolve"),
                PendingIntent.FLAG_IMMUTABLE);
    }

    @Test
    public void successGoesToOnSuccessAndKeepsTheResult() {
        Outcome ok = new Outcome(new Status(StatusCodes.SUCCESS), false);
        Recorder handler = new Recorder();
        // The assertion right after needs the result delivered before dispatch returns, since
        // nothing is idled in between.
        ResultDispatcher.dispatch(r -> handler.onResult((Outcome) r), ok);
        // Only the result is recorded, and no "release" means a successful result is left to its
        // receiver.
        assertEquals(Arrays.asList(ok), events);
    }

    /** Failure is reported, then the result is released; a failing release does not escape. */
    @Test
    public void failureGoesToOnFailureThenReleasesTheResult() {
        Status timeout = new Status(StatusCodes.TIMEOUT);
        new Recorder().onResult(new Outcome(timeout, false));
        assertEquals(Arrays.asList(timeout, "release"), events);
        events.clear();
        // A release that throws still leaves the same two events, and onResult returns normally.
        new Recorder().onResult(new Outcome(timeout, true));
        assertEquals(Arrays.asList(timeout, "release"), events);
    }

    @Test
    public void resolvableFailureStartsTheResolutionInsteadOfFailing() {
        PendingIntent pending = resolution();
        ResolvingActivity activity = new ResolvingActivity();
        Outcome outcome = new Outcome(new Status(StatusCodes.RESOLUTION_REQUIRED, null, pending), false);
        new Resolver(activity).onResult(outcome);
        assertEquals(Arrays.asList(pending.getIntentSender(), 42), activity.started);
        // The handler releases the result after starting the resolution, and neither onSuccess nor
        // failWith is called.
        assertEquals(Arrays.asList("release"), events);
    }

    @Test
    public void unresolvableFailureOrFailedResolutionGoesToFailWith() {
        Status network = new Status(StatusCodes.NETWORK_ERROR);
        new Resolver(new ResolvingActivity()).onResult(new Outcome(network, false));
        // The very Status from the result is passed on, not a copy.
        assertSame(network, events.get(0));

        events.clear();
        ResolvingActivity refusing = new ResolvingActivity();
        refusing.refuse = true;
        new Resolver(refusing).onResult(
                new Outcome(new Status(StatusCodes.RESOLUTION_REQUIRED, null, resolution()), false));
        // A refused start reaches failWith as a new status with INTERNAL_ERROR, not the
        // RESOLUTION_REQUIRED one from the result.
        assertEquals(StatusCodes.INTERNAL_ERROR, ((Status) events.get(0)).getStatusCode());
        assertEquals(2, events.size());
    }
}
