/*
 * Delivers posted objects to annotated methods of registered objects through one serialized
 * PublishSubject. register finds the methods of a class (cached per class) and subscribes each to
 * a filtered, unwrapped view of the bus, moved to a scheduler where the thread mode asks for one;
 * all of one object's subscriptions sit in a CompositeDisposable keyed by identity, which
 * unRegister disposes. Plain posts also overwrite the per-class sticky map that register replays
 * to sticky methods, while coded posts travel wrapped in CodeEvent. The instance lock guards
 * subscriptions; stickyEvents and methodCache each lock on themselves.
 */
package app.draleria.bussinessutils.rxbus;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 基于 RxJava 的事件总线。
 * <ul>
 * <li>register(this)：找出对象（含父类）里带 {@link Subscribe} 的单参数方法并订阅，同一对象重复注册只算一次；</li>
 * <li>post(event)：发给参数类型能接收该事件的订阅方法，在各自要求的 {@link ThreadMode} 上调用；
 * 同时记下该类型最近的一次事件，sticky 订阅方法注册时会先收到它，removeStickyEvent 可以清掉；</li>
 * <li>post(code, event)：只发给 code 相同的订阅方法；</li>
 * <li>unRegister(this)：取消该对象的全部订阅。</li>
 * </ul>
 * 订阅方法抛出的异常只记日志，不会中断后续事件。
 */
public class RxBus {

    public static final int CODE_DEFAULT = -1;
    private static final String TAG = "RxBus";

    private static volatile RxBus defaultInstance;

    /**
     * toSerialized lets post run on any thread without overlapping onNext calls; a method with no
     * scheduler is called on the posting thread, inside post.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    /** 每个已注册对象的订阅 */
    private final Map<Object, CompositeDisposable> subscriptions = new IdentityHashMap<>();
    /** 每种事件类型最近一次发出的事件 */
    private final Map<Class<?>, Object> stickyEvents = new LinkedHashMap<>();
    /** 类 -> 订阅方法 的缓存 */
    private final Map<Class<?>, List<Method>> methodCache = new HashMap<>();

    public static RxBus getDefault() {
        // Double-checked with a volatile field, so the lock is taken only until the instance
        // exists.
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        if (event == null) {
            return;
        }
        synchronized (stickyEvents) {
            // Keyed by exact runtime class, one event per class: posting A, then B, then A2 of A's
            // class leaves order A2, B, since a LinkedHashMap keeps a key's first place when its
            // value is replaced.
            stickyEvents.put(event.getClass(), event);
        }
        bus.onNext(event);
    }

    public void post(int code, Object event) {
        if (event == null) {
            return;
        }
        // Wrapped so default-code methods skip it and only methods with this code see it; coded
        // events are never kept as sticky.
        bus.onNext(new CodeEvent(code, event));
    }

    /**
     * 与 post 相同：事件会被记住，之后注册的 sticky 订阅方法也能收到
     */
    public void postSticky(Object event) {
        post(event);
    }

    public void removeStickyEvent(Class<?> eventType) {
        synchronized (stickyEvents) {
            // Removes only the entry of exactly this class; a stored subclass event stays.
            stickyEvents.remove(eventType);
        }
    }

    public void removeAllStickyEvents() {
        synchronized (stickyEvents) {
            stickyEvents.clear();
        }
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscriber != null && subscriptions.containsKey(subscriber);
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        CompositeDisposable disposables;
        synchronized (this) {
            // The object goes into the map under the lock before any subscription exists, so a
            // concurrent second register returns here; if unRegister disposes the composite
            // meanwhile, anything added to it later is disposed at once.
            if (subscriptions.containsKey(subscriber)) {
                return;
            }
            disposables = new CompositeDisposable();
            subscriptions.put(subscriber, disposables);
        }
        for (Method method : findSubscriberMethods(subscriber.getClass())) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            // Boxed because int.class.isInstance is false for every object: @Subscribe void on(int
            // n) with post(5) matches through Integer.
            Class<?> eventType = box(method.getParameterTypes()[0]);
            int code = subscribe.code();
            Scheduler scheduler = scheduler(subscribe.threadMode());

            // Default-code methods take plain events that are instances of the parameter type,
            // subclasses included; coded methods take only CodeEvents with the same code and a
            // fitting payload, which map then unwraps.
            Observable<Object> events = bus
                    .filter(o -> code == CODE_DEFAULT
                            ? !(o instanceof CodeEvent) && eventType.isInstance(o)
                            : o instanceof CodeEvent && ((CodeEvent) o).code == code
                            && eventType.isInstance(((CodeEvent) o).event))
                    .map(o -> o instanceof CodeEvent ? ((CodeEvent) o).event : o);
            if (scheduler != null) {
                events = events.observeOn(scheduler);
            }
            disposables.add(events.subscribe(
                    event -> invoke(subscriber, method, event),
                    error -> Log.e(TAG, "event stream failed", error)));

            // Stickies are replayed only to default-code methods, after the live subscription is
            // in place.
            if (subscribe.sticky() && code == CODE_DEFAULT) {
                List<Object> stickies = new ArrayList<>();
                synchronized (stickyEvents) {
                    for (Map.Entry<Class<?>, Object> entry : stickyEvents.entrySet()) {
                        // Every stored event whose class fits the parameter is replayed, so a
                        // method taking Object gets all of them, in map order.
                        if (eventType.isAssignableFrom(entry.getKey())) {
                            stickies.add(entry.getValue());
                        }
                    }
                }
                if (!stickies.isEmpty()) {
                    // Without a scheduler this replay runs synchronously inside register.
                    Observable<Object> sticky = Observable.fromIterable(stickies);
                    if (scheduler != null) {
                        sticky = sticky.observeOn(scheduler);
                    }
                    disposables.add(sticky.subscribe(
                            event -> invoke(subscriber, method, event),
                            error -> Log.e(TAG, "sticky delivery failed", error)));
                }
            }
        }
    }

    public void unRegister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        Disposable disposables;
        synchronized (this) {
            disposables = subscriptions.remove(subscriber);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        synchronized (this) {
            // 已经取消注册的对象不再收到排在主线程队列里的事件
            if (!subscriptions.containsKey(subscriber)) {
                return;
            }
        }
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // The subscriber's own exception is unwrapped for the log.
            Log.e(TAG, "subscriber " + method + " threw", e.getTargetException());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + method, e);
        }
    }

    private static Scheduler scheduler(ThreadMode mode) {
        switch (mode) {
            case MAIN:
                return AndroidSchedulers.mainThread();
            case NEW_THREAD:
                return Schedulers.newThread();
            case CURRENT_THREAD:
            default:
                // null leaves delivery on whatever thread called post.
                return null;
        }
    }

    private List<Method> findSubscriberMethods(Class<?> type) {
        synchronized (methodCache) {
            List<Method> cached = methodCache.get(type);
            if (cached != null) {
                return cached;
            }
        }
        List<Method> methods = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        // Walks up from the concrete class and stops at the first framework or library class, so
        // an Activity subclass is scanned but Activity and its parents are not.
        for (Class<?> c = type; c != null && !isSystemClass(c.getName()); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // Private and protected methods count too, as setAccessible below opens them;
                // static, bridge and synthetic ones and those without exactly one parameter are
                // skipped.
                if (!method.isAnnotationPresent(Subscribe.class)
                        || method.getParameterTypes().length != 1
                        || Modifier.isStatic(method.getModifiers())
                        || method.isBridge() || method.isSynthetic()) {
                    continue;
                }
                // 子类重写的方法只算一次
                String signature = method.getName() + "(" + method.getParameterTypes()[0].getName() + ")";
                // Subclass methods are seen first, so the overriding one is the one kept.
                if (seen.contains(signature)) {
                    continue;
                }
                seen.add(signature);
                method.setAccessible(true);
                methods.add(method);
            }
        }
        synchronized (methodCache) {
            methodCache.put(type, methods);
        }
        return methods;
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.");
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }

    /**
     * post(code, event) 发出的事件
     */
    private static final class CodeEvent {
        final int code;
        final Object event;

        CodeEvent(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }
}
