/*
 * Keeps one edit view per class in a shared registry so they can all be destroyed together. add
 * stores views keyed by class name, and clear calls onDestroy on each stored view and empties the
 * registry.
 */
package com.welraria.g2u.manager;

import com.welraria.g2u.widgets.editcard.BaseEditView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 管理编辑视图，统一销毁
 */
public class EditViewManager {

    private static EditViewManager mInstance;
    /**
     * key 为视图的类名
     */
    private HashMap<String, BaseEditView> viewHashMap;

    public EditViewManager() { viewHashMap = new HashMap<>(); }

    public static EditViewManager getInstance() {
        if (null == mInstance) {
            synchronized (EditViewManager.class) {
                if (null == mInstance) { mInstance = new EditViewManager(); }
            }
        }
        return mInstance;
    }

    /**
     * Adding a second view of the same class replaces the first, which then will not receive
     * onDestroy from clear.
     */
    public void add(BaseEditView... views) {
        for (BaseEditView view : views) {
            viewHashMap.put(view.getClass().getName(), view);
        }
    }

    /**
     * Calls onDestroy on every registered view. The entries are removed from the map afterwards.
     */
    public void clear() {
        Iterator<Map.Entry<String, BaseEditView>> iterator = viewHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, BaseEditView> entry = iterator.next();
            entry.getValue().onDestroy();
            // Removing through the iterator empties the map without a
            // ConcurrentModificationException.
            iterator.remove();
        }
    }
}
