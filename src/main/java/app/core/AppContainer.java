package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Holds what the whole app shares: the one background executor that runs the database work, so
 * writes and reads run in the order they were asked for.
 */
public final class AppContainer {
    public final Executor background = Executors.newSingleThreadExecutor();
}
