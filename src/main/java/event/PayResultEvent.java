/*
 * Immutable event carrying a payment's code and message; subscribers read the code to tell paid,
 * failed and cancelled apart.
 */
package event;

/**
 * A payment's result, posted through EventBus: 0 paid, -1 failed, -2 cancelled; with its message.
 */
public class PayResultEvent {
    private final int code;
    private final String msg;

    public PayResultEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }
}
