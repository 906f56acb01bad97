/*
 * Maps route paths to activity class names in a fixed table. build wraps a path in a Postcard that
 * collects extras; its navigation resolves the class by name and starts it from the application
 * context. inject loads a target's generated companion class by name to fill its fields. Because
 * lookups go by string, a class that moved shows up only when navigating.
 */
package router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.yy.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import util.Logger;
import util.ToastUtils2;

/**
 * The app's router: the @Route paths of its screens, filled once when the router is first used;
 * build(path) gives a postcard that opens the screen with its extras.
 */
public class RouterHelper {
    private static final RouterHelper INSTANCE = new RouterHelper();
    /**
     * Maps each path to a class name; filled in the constructor and never changed afterwards.
     */
    private final Map<String, String> routes = new HashMap<>();
    private final Map<Class<?>, Object> services = new HashMap<>();

    private RouterHelper() {
        routes.put("/app/main_activity", "com.pelrara.compasss.ui.MainActivity");
        routes.put("/app/web", "com.pelrara.compasss.ui.WebActivity");
        routes.put("/login_register/login", "app.login.LoginActivity");
        routes.put("/base/article", "app.user.ArticleActivity");
        routes.put("/vip/webpay", "app.vip.WebPayActivity");
    }

    public static RouterHelper getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Runs the target's generated Autowired class, which fills its fields from the extras. */
    public void inject(Object target) {
        try {
            // The companion's name is the target's class name plus the Autowired suffix. When no
            // such class loads, the failure is logged and the target is left as it was.
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
            ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            Logger.log("no Autowired for " + target.getClass().getName());
        }
    }

    /** The registered provider of the type, or null. */
    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }

    /**
     * Being an inner class, each postcard reads its router's route table.
     */
    public class Postcard {
        private final String path;
        private final Bundle extras = new Bundle();

        Postcard(String path) {
            this.path = path;
        }

        public Postcard withString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Postcard withInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        /** Opens the screen; reports an unknown path and returns false. */
        public boolean navigation() {
            Context context = BaseApplication.getAppContext();
            // An unknown path gives null here, and Class.forName(null) then throws
            // NullPointerException, which the catch handles like a missing class.
            String className = routes.get(path);
            try {
                Intent intent = new Intent(context, Class.forName(className));
                intent.putExtras(extras);
                // Needed because the context is the application, not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } catch (ClassNotFoundException | NullPointerException e) {
                Logger.log("There's no route matched: " + path);
                ToastUtils2.show(context, "There's no route matched: " + path);
                return false;
            }
        }
    }
}
