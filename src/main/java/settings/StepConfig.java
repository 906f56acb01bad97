/*
 * The name is built from whoever is logged in at the time of the call, so StepStorage writes to
 * the current user's file.
 */
package settings;

import com.yy.base.utils.AppState;

/**
 * Where the step counts live: one database per user.
 */
public class StepConfig {
    private static final StepConfig INSTANCE = new StepConfig();

    public static StepConfig getInstance() {
        return INSTANCE;
    }

    /** The logged-in user's step database, e.g. "StepCounter42.db" for user 42. */
    public String getDatabaseName() {
        return "StepCounter" + AppState.getLoginResponse().getUserVo().getUserId() + ".db";
    }
}
