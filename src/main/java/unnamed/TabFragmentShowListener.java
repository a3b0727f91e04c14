/*
 * Declares one no-argument callback, onTabFragmentShow, for tab switches.
 */
package unnamed;

/**
 * Tab切换listener
 */
public interface TabFragmentShowListener {
    void onTabFragmentShow();
}
