/*
 * Joins several StreamSources into one, kept in the order they were added. length sums the part
 * lengths and toString concatenates the part strings. openStream opens each part in turn and
 * chains them through a ConcatInputStream, so they read as one stream.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;

public class CompositeSource extends StreamSource {

    public ArrayList<StreamSource> composites = new ArrayList<>();

    /**
     * Returns this so calls can be chained; adding the same source twice makes it read twice.
     */
    public CompositeSource add(StreamSource composite) throws Throwable {

        composites.add(composite);
        return this;
    }

    @Override // StreamSource
    public long length() throws Throwable {

        // An empty composite has length 0, and parts of 10 and 20 bytes give 30.
        long total = 0;
        for (StreamSource composite : composites) {
            total += composite.length();
        }
        return total;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (StreamSource composite : composites) {
            builder.append(composite.toString());
        }
        return builder.toString();
    }

    public InputStream openStream() throws Throwable {

        ConcatInputStream stream = new ConcatInputStream();
        ArrayList<InputStream> opened = new ArrayList<>();
        try {
            for (StreamSource composite : composites) {
                InputStream part = composite.openStream();
                opened.add(part);
                stream.append(part);
            }
        } catch (Throwable t) {
            // If a part fails to open, every part opened before it is closed and the original
            // Throwable is rethrown, so a failed open leaves no part stream open.
            for (InputStream part : opened) {
                try {
                    part.close();
                } catch (Throwable ignored) {
                }
            }
            throw t;
        }
        return stream;
    }
}
