/*
 * Callback that receives a single String result.
 */
package unnamed;

public interface ResultCallback {
    void onResult(String result);
}
