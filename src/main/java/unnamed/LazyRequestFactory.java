/*
 * Supplies load requests to its caller, returning NoOpLoadRequest for results served from the
 * memory cache or not the first resource, and otherwise a single AnimatedLoadRequest built from
 * the stored factory and reused on later calls.
 */
package unnamed;

public class LazyRequestFactory<R> implements ConditionalFactory<R> {
    public final AnimatedLoadRequest.Factory factory;
    public LoadRequest<R> cache;

    public LazyRequestFactory(AnimatedLoadRequest.Factory factory) {
        this.factory = factory;
    }

    @Override
    public LoadRequest<R> build(boolean isFromMemoryCache, boolean isFirstResource) {
        // For example, build(true, true) and build(false, false) both give the no-op request; only
        // build(false, true) reaches the animated one.
        if (isFromMemoryCache || !isFirstResource) {
            return NoOpLoadRequest.get();
        }

        // Created on first need and then cached, so every qualifying call returns the same
        // instance.
        if (this.cache == null) {
            this.cache = new AnimatedLoadRequest<>(this.factory);
        }

        return this.cache;
    }
}
