package unnamed;

import java.io.IOException;

/**
 * Builds a T from a kk response. It may throw IOException.
 */
public interface lk<T extends ok> {

    T a(kk response) throws IOException;
}
