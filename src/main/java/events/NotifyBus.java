package events;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus; getDefault() gives the shared bus.
 */
public class NotifyBus extends EventBus {
}
