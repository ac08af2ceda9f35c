/*
 * Fills a gap of the host (Robolectric's Android runtime), not of the app. Two things differ from a
 * device when the app calls ARouter.init(application) in a Robolectric test:
 *  - Robolectric builds a new Application for every test but keeps library classes loaded, so
 *    ARouter's static state (already initialised, old context, loaded route tables) would survive
 *    from the previous test and the new Application's init would be skipped. Here every init starts
 *    from ARouter's uninitialised state.
 *  - ARouter runs its interceptor start-up and interceptor chain on its own thread pool. Here it gets
 *    an executor that runs each task at once on the calling thread, so the interceptors and the
 *    startActivity happen inside navigation(), where the test can see them.
 * Everything else is ARouter's own init. Registered in src/test/resources/robolectric.properties.
 */
package com.selnotor.cavalier.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Implements(ARouter.class)
public class ShadowArouter {

    /** Runs every task on the thread that submits it. */
    static final class CallerRunsExecutor extends ThreadPoolExecutor {
        /**
         * One core thread and an unbounded queue only satisfy the superclass; no thread is ever
         * used, because execute is overridden.
         */
        CallerRunsExecutor() {
            super(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }

        @Override
        public void execute(Runnable command) {
            // Runs the task inline, so exceptions reach the submitter and nested tasks finish
            // before their caller continues. submit and invokeAll also run inline, because
            // AbstractExecutorService routes them through execute.
            command.run();
        }
    }

    @Implementation
    public static void init(Application application) {
        // The order matters. The reset comes first so the real init does not see hasInit and
        // return early, and the executor is set before init so interceptor start-up already runs
        // inline.
        resetStaticState();
        ARouter.setExecutor(new CallerRunsExecutor());
        // @Direct calls the real ARouter.init instead of this shadow, which would otherwise call
        // itself.
        reflector(ARouterReflector.class).init(application);
    }

    private static void resetStaticState() {
        try {
            ClassLoader loader = ARouter.class.getClassLoader();
            // Both the facade and the inner _ARouter keep an init flag. The cached interceptor
            // service and its own flag are also cleared, so interceptors load again for the new
            // Application.
            setStatic(loader, "com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            setStatic(loader, "com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            setStatic(loader, "com.alibaba.android.arouter.launcher._ARouter", "interceptorService", null);
            setStatic(loader, "com.alibaba.android.arouter.core.InterceptorServiceImpl", "interceptorHasInit", false);
            // Warehouse.clear is invoked statically to empty the tables that the previous init
            // filled.
            Method clear = loader.loadClass("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            // A field or method that cannot be found stops init here, rather than letting init run
            // on state left by the previous test.
            throw new IllegalStateException("cannot reset ARouter's static state", e);
        }
    }

    private static void setStatic(ClassLoader loader, String className, String field, Object value)
            throws ReflectiveOperationException {
        Field f = loader.loadClass(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    @ForType(ARouter.class)
    interface ARouterReflector {
        @Static
        @Direct
        void init(Application application);
    }
}
