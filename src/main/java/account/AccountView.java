/*
 * The callbacks that AccountDeleter reports to; handling the error is optional.
 */
package account;

/**
 * A screen that can log the user out once the account is gone.
 */
public interface AccountView {
    void logout();

    /** The server refused to delete the account. */
    default void onAccountError(String message) {
    }
}
