/*
 * Declares a one-method callback that receives a single int result.
 */
package unnamed;

public interface IntCallback {
    void onResult(int result);
}
