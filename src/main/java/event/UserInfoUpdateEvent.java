/*
 * Immutable event holding one flag, fixed by whoever posts it.
 */
package event;

/**
 * Posted through EventBus after the stored user has been refreshed from the server.
 */
public class UserInfoUpdateEvent {
    private final boolean updated;

    public UserInfoUpdateEvent(boolean updated) {
        this.updated = updated;
    }
}
