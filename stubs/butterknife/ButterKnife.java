/*
 * Stand-in for ButterKnife's entry class (com.jakewharton:butterknife). The live code binds with the 10.x
 * API (the generated <Class>_ViewBinding constructors, as butterknife 10.2.3 does); the old generation binds
 * with the 7.x API ($$ViewBinder classes, Finder, unbind, findById). No one served version has both, and both
 * are members of this one class, so it serves both. The annotations, Unbinder and butterknife.internal come
 * from the served butterknife-annotations and butterknife-runtime 10.2.3.
 */
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Binds a target's views through its generated 10.x _ViewBinding class when one loads, and only
 * otherwise through a 7.x $$ViewBinder. This differs from 10.x, whose bind returns Unbinder.EMPTY
 * as soon as no _ViewBinding is found; here the 7.x binder is tried before giving up.
 */
public final class ButterKnife {

    private static final String TAG = "ButterKnife";
    private static boolean debug;
    private static final Map<Class<?>, Constructor<? extends Unbinder>> BINDINGS = new LinkedHashMap<>();
    private static final Map<Class<?>, ViewBinder<Object>> VIEW_BINDERS = new LinkedHashMap<>();
    private static final ViewBinder<Object> NOP_VIEW_BINDER = new ViewBinder<Object>() {
        @Override public void bind(Finder finder, Object target, Object source) {
        }

        @Override public void unbind(Object target) {
        }
    };

    private ButterKnife() {
    }

    /** The 7.x binder that a generated $$ViewBinder class implements. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** How a 7.x binder finds views in its source (a view, an activity or a dialog). */
    public enum Finder {
        VIEW {
            @Override protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override public Context getContext(Object source) {
                return ((View) source).getContext();
            }
        },
        ACTIVITY {
            @Override protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }

            @Override public Context getContext(Object source) {
                return (Activity) source;
            }
        },
        DIALOG {
            @Override protected View findView(Object source, int id) {
                return ((Dialog) source).findViewById(id);
            }

            @Override public Context getContext(Object source) {
                return ((Dialog) source).getContext();
            }
        };

        protected abstract View findView(Object source, int id);

        public abstract Context getContext(Object source);

        public <T> T findOptionalView(Object source, int id, String who) {
            return castView(findView(source, id), id, who);
        }

        public <T> T findRequiredView(Object source, int id, String who) {
            T view = findOptionalView(source, id, who);
            if (view == null) {
                String name = getContext(source).getResources().getResourceEntryName(id);
                throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                        + " was not found. If this view is optional add '@Nullable' annotation.");
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            try {
                return (T) view;
            } catch (ClassCastException e) {
                throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type.", e);
            }
        }
    }

    public static void setDebug(boolean debug) {
        ButterKnife.debug = debug;
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, Dialog source) {
        return bind(target, source.getWindow().getDecorView());
    }

    /** Binds with the target's 10.x _ViewBinding if it has one, else with its 7.x $$ViewBinder. */
    public static Unbinder bind(Object target, View source) {
        Constructor<? extends Unbinder> constructor = findBindingConstructor(target.getClass());
        if (constructor != null) {
            try {
                return constructor.newInstance(target, source);
            } catch (IllegalAccessException | InstantiationException e) {
                throw new RuntimeException("Unable to invoke " + constructor, e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException("Unable to create binding instance.", cause);
            }
        }
        ViewBinder<Object> viewBinder = findViewBinder(target.getClass());
        if (viewBinder == NOP_VIEW_BINDER) {
            return Unbinder.EMPTY;
        }
        // Every 7.x binding here uses Finder.VIEW over a view, which is the decor view for an
        // activity or dialog. In 7.x, bind(Activity) and bind(Dialog) pass Finder.ACTIVITY or
        // Finder.DIALOG with the activity or dialog itself, so here a $$ViewBinder's getContext
        // gets the view's context instead.
        viewBinder.bind(Finder.VIEW, target, source);
        // 7.x's bind returns nothing; here the caller gets an Unbinder that calls the same
        // binder's unbind, just as ButterKnife.unbind(target) would.
        return () -> viewBinder.unbind(target);
    }

    /** The 7.x unbind: drops the views its $$ViewBinder bound. */
    public static void unbind(Object target) {
        findViewBinder(target.getClass()).unbind(target);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, int id) {
        return (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(Dialog dialog, int id) {
        return (T) dialog.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Constructor<? extends Unbinder> findBindingConstructor(Class<?> cls) {
        if (BINDINGS.containsKey(cls)) {
            return BINDINGS.get(cls);
        }
        String name = cls.getName();
        Constructor<? extends Unbinder> constructor = null;
        if (!name.startsWith("android.") && !name.startsWith("java.") && !name.startsWith("androidx.")) {
            try {
                Class<?> binding = cls.getClassLoader().loadClass(name + "_ViewBinding");
                constructor = (Constructor<? extends Unbinder>) binding.getConstructor(cls, View.class);
            } catch (ClassNotFoundException e) {
                constructor = findBindingConstructor(cls.getSuperclass());
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Unable to find binding constructor for " + name, e);
            }
        }
        if (debug) Log.d(TAG, "binding for " + name + ": " + constructor);
        BINDINGS.put(cls, constructor);
        return constructor;
    }

    @SuppressWarnings("unchecked")
    private static synchronized ViewBinder<Object> findViewBinder(Class<?> cls) {
        ViewBinder<Object> viewBinder = VIEW_BINDERS.get(cls);
        if (viewBinder != null) {
            return viewBinder;
        }
        String name = cls.getName();
        if (name.startsWith("android.") || name.startsWith("java.") || name.startsWith("androidx.")) {
            return NOP_VIEW_BINDER;
        }
        try {
            viewBinder = (ViewBinder<Object>) cls.getClassLoader().loadClass(name + "$$ViewBinder")
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            viewBinder = findViewBinder(cls.getSuperclass());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create view binder for " + name, e);
        }
        VIEW_BINDERS.put(cls, viewBinder);
        return viewBinder;
    }
}
