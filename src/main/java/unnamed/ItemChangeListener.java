/*
 * Observer of list changes; each callback receives an ItemChange for the affected item.
 */
package unnamed;

/**
 * 观察者接口
 */
public interface ItemChangeListener<T> {

    void onAdded(ItemChange<T> item);

    void onRemoved(ItemChange<T> item);

    void onChanged(ItemChange<T> item);

    void onMoved(ItemChange<T> item);
}
