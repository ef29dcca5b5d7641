/*
 * Routes scroll hand-off events between an outer and an inner scrolling view through one shared
 * instance. A caller takes an int tag from createTag, then registers child listeners, at most one
 * parent controller, and scroll-top listeners under that tag. dispatchToChild tells every child
 * listener of a tag whether the child or the parent should take the scroll. dispatchToParent
 * passes the flag to the tag's controller and, when it is true, fires every scroll-top listener.
 * unRegist clears all three registrations for a tag.
 */
package app.zalletix.zpage.decoration.help;

import android.util.SparseArray;

import app.draleria.bussinessutils.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于处理双层scroll view 之间的滑动冲突
 */

public class NestScrollHelper {
    public NestScrollHelper() {

    }

    /**
     * The flag is only stored and returned here; no method of this class reads it.
     */
    public boolean isScrollChildOfNotLastIndex() {
        return isScrollChildOfNotLastIndex;
    }

    public void setScrollChildOfNotLastIndex(boolean scrollChildOfNotLastIndex) {
        isScrollChildOfNotLastIndex = scrollChildOfNotLastIndex;
    }

    private boolean isScrollChildOfNotLastIndex = false;

    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private volatile static NestScrollHelper instance;
    /**
     * Always true, so the scroll-top branch of dispatchToParent depends on the dy argument alone.
     */
    private static final boolean isScrollToTop = true;
    /**
     * Maps each tag to its child listeners in registration order; duplicates are kept.
     */
    private SparseArray<List<NestScrollChangeListener>> sparseArray = new SparseArray<>();
    private SparseArray<List<ScrollTopListener>> scrollTopSparseArray = new SparseArray<>();
    /**
     * Holds one controller per tag; a second registration for the same tag is ignored.
     */
    private SparseArray<NestControlChangeListener> parentSparseArray = new SparseArray<>();

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * racing threads from both constructing one.
     */
    public static NestScrollHelper getInstance() {
        if (instance == null) {
            synchronized (NestScrollHelper.class) {
                if (instance == null) {
                    instance = new NestScrollHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Lives on the single instance, so tags are unique across the process until the int wraps past
     * Integer.MAX_VALUE.
     */
    private int tagIndex = 0;

    public int createTag() {
        // The post-increment returns the old value, so the first call gives 0, the next gives 1,
        // and so on.
        return tagIndex++;
    }

    /**
     * isTop true calls onChildDeal on each listener, false calls onParentDeal. An unknown tag or
     * an empty list does nothing.
     */
    public void dispatchToChild(int tag, boolean isTop) {
        if (sparseArray != null) {
            List<NestScrollChangeListener> listeners = sparseArray.get(tag);
            if (!ListUtils.isEmpty(listeners)) {
                for (NestScrollChangeListener listener : listeners) {
                    if (isTop) {
                        listener.onChildDeal();
                    } else {
                        listener.onParentDeal();
                    }
                }
            }
        }
    }

    /**
     * Listeners are appended without a duplicate check and stay until unRegist drops their tag, so
     * registering the same listener twice makes it fire twice.
     */
    public void registNestScrollChangeListener(int tag, NestScrollChangeListener listener) {
        if (sparseArray == null) {
            sparseArray = new SparseArray<>();
        }
        List<NestScrollChangeListener> listeners = sparseArray.get(tag);
        if (listeners != null) {
            listeners.add(listener);
        } else {
            listeners = new ArrayList();
            listeners.add(listener);
            sparseArray.put(tag, listeners);
        }
    }

    /**
     * The boolean reaches the controller as dealByChild. When it is true, the tag's scroll-top
     * listeners also get onTop, after the controller.
     */
    public void dispatchToParent(int tag, boolean dy) {
        if (parentSparseArray != null && parentSparseArray.get(tag) != null) {
            parentSparseArray.get(tag).onControl(dy);
        }
        if (isScrollToTop && dy) {
            if (scrollTopSparseArray != null) {
                List<ScrollTopListener> listeners = scrollTopSparseArray.get(tag);
                if (!ListUtils.isEmpty(listeners)) {
                    for (ScrollTopListener listener : listeners) {
                        listener.onTop();
                    }
                }
            }
        }
    }

    public void registNestControlChangeListener(int tag, NestControlChangeListener listener) {
        if (parentSparseArray == null) {
            parentSparseArray = new SparseArray<>();
        }
        // The first controller wins until unRegist frees the tag.
        if (parentSparseArray.get(tag) == null) {
            parentSparseArray.put(tag, listener);
        }

    }

    public void registScrollTopListener(int tag, ScrollTopListener listener) {
        if (scrollTopSparseArray == null) {
            scrollTopSparseArray = new SparseArray<>();
        }
        List<ScrollTopListener> listeners = scrollTopSparseArray.get(tag);
        if (listeners != null) {
            listeners.add(listener);
        } else {
            listeners = new ArrayList();
            listeners.add(listener);
            scrollTopSparseArray.put(tag, listeners);
        }
    }

    /**
     * Drops every listener registered under tag; the screen that created the tag calls it when it
     * is destroyed, so the helper no longer holds its views.
     */
    public void unRegist(int tag) {
        // Removing a tag that was never registered is a no-op for SparseArray, so this can run for
        // any tag.
        sparseArray.remove(tag);
        scrollTopSparseArray.remove(tag);
        parentSparseArray.remove(tag);
    }

    public interface NestScrollChangeListener {
        void onChildDeal();

        void onParentDeal();
    }

    public interface NestControlChangeListener {
        void onControl(boolean dealByChild);
    }

    public interface ScrollTopListener {
        void onTop();
    }
}
