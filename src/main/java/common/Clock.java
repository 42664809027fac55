package common;

/**
 * Source of the time a wake lock measures its timeouts with.
 */
public interface Clock {
    long elapsedRealtime();
}
