/*
 * Registers itself on the default EventBus when built and adds each event it receives to a
 * thread-safe list. DataLoadEvent and SimpleEvent are stored as they are, and activation events as
 * strings carrying the offer id. await drives the main looper until an equal entry shows up.
 */
package cards.digitalstar.digitalstarandroid;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cards.digitalstar.digitalstarandroid.events.ActivateClusterEvent;
import cards.digitalstar.digitalstarandroid.events.ClusterAlreadyActivatedEvent;
import cards.digitalstar.digitalstarandroid.events.DataLoadEvent;
import cards.digitalstar.digitalstarandroid.events.SimpleEvent;

/**
 * Records the events the app posts, on whatever thread it posts them.
 */
public class Events {
    /**
     * A copy-on-write list, because the bus may add from background threads while the test thread
     * reads.
     */
    public final List<Object> seen = new CopyOnWriteArrayList<>();

    public Events() {
        EventBus.getDefault().register(this);
    }

    /** Waits for the event, running the main looper meanwhile. */
    public void await(Object event) {
        // Matches with equals, so for activations pass the string form, such as "activated 5".
        AppRun.waitFor(() -> seen.contains(event));
    }

    @Subscribe
    public void on(DataLoadEvent event) {
        seen.add(event);
    }

    @Subscribe
    public void on(SimpleEvent event) {
        seen.add(event);
    }

    @Subscribe
    public void on(ActivateClusterEvent event) {
        // Stored as text so a test can wait for it without building an equal event object.
        seen.add("activated " + event.getOfferId());
    }

    @Subscribe
    public void on(ClusterAlreadyActivatedEvent event) {
        seen.add("already activated " + event.getOfferId());
    }
}
