package unnamed;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

/**
 * Provides {@link ViewModel} instances from a {@link ViewModelStore}, creating
 * them with a {@link Factory} when the store has none of the requested type.
 */
public class ViewModelProvider {

    public final Factory factory;
    public final ViewModelStore store;

    public interface Factory {
        /**
         * Creates a new instance of the given {@code Class}.
         *
         * @param modelClass a {@code Class} whose instance is requested
         * @param <T>        The type parameter for the ViewModel.
         * @return a newly created ViewModel
         */
        @NonNull
        <T extends ViewModel> T create(@NonNull Class<T> modelClass);
    }

    public ViewModelProvider(@NonNull ViewModelStore store, @NonNull ViewModelProvider.Factory factory) {
        this.factory = factory;
        this.store = store;
    }

    /**
     * Returns the ViewModel stored under the default key for the given class,
     * or creates and stores a new one.
     *
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     *                   present.
     * @param <T>        The type parameter for the ViewModel.
     * @return A ViewModel that is an instance of the given type {@code T}.
     */
    @MainThread
    @NonNull
    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        String canonicalName = modelClass.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes. Without a name there is
        // no stable default key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // For example, class a.b.Foo maps to the key
        // "android.arch.lifecycle.ViewModelProvider.DefaultKey:a.b.Foo".
        return getViewModel("android.arch.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName,
                modelClass);
    }

    /**
     * Returns the ViewModel stored under the given key if it is an instance of the
     * given class, otherwise creates a new one and stores it under that key.
     *
     * @param key        The key to use to identify the ViewModel.
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     *                   present.
     * @param <T>        The type parameter for the ViewModel.
     * @return A ViewModel that is an instance of the given type {@code T}.
     */
    @MainThread
    @NonNull
    public <T extends ViewModel> T getViewModel(@NonNull String key,
                                                @NonNull Class<T> modelClass) {
        ViewModel viewModel = store.get(key);

        // isInstance(null) is false, so an empty slot and a slot holding another type both fall
        // through to creating a new instance.
        if (modelClass.isInstance(viewModel)) {
            //noinspection unchecked
            return (T) viewModel;
        }
        // The cast is unchecked. If the factory returns the wrong type, the ClassCastException
        // appears at the caller's assignment, not here.
        viewModel = factory.create(modelClass);
        // Replaces whatever was stored under this key. The get followed by put is not atomic, so
        // calls are limited to the main thread.
        store.put(key, viewModel);
        //noinspection unchecked
        return (T) viewModel;
    }
}
