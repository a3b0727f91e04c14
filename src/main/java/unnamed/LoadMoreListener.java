/*
 * One-method callback interface whose implementers receive onLoadMore, with no arguments.
 */
package unnamed;

public interface LoadMoreListener {
    void onLoadMore();
}
