/*
 * Creates or reuses Manager instances for socket URIs and returns the manager's d result for the
 * URI path. Reusable managers are cached by the id that Oy.a derives from the URL. A null options
 * argument is replaced by defaults, with multiplex on and forceNew off.
 */
package unnamed;

import com.bokecc.socket.client.Manager;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class SocketIoFactory {
    public static final Logger LOGGER = Logger.getLogger(SocketIoFactory.class.getName());
    /**
     * The map is shared across threads, so creation uses putIfAbsent and then re-reads whichever
     * entry won.
     */
    public static final ConcurrentHashMap<String, Manager> managers = new ConcurrentHashMap<>();
    public static int protocolVersion = mA.b;

    public static class Options extends Manager.c {
        public boolean forceNew;
        public boolean multiplex = true;
    }

    public static Ny open(String str, Options options) throws URISyntaxException {
        return openUri(new URI(str), options);
    }

    public static Ny openUri(URI uri, Options options) {
        boolean sameNamespace;
        if (options == null) {
            options = new Options();
        }
        URL url = Oy.a(uri);
        try {
            URI source = url.toURI();
            String id = Oy.a(url);
            String path = url.getPath();
            boolean containsKey = managers.containsKey(id);
            boolean newConnection = true;
            // sameNamespace is true only when a cached manager exists and its y map already holds
            // this path.
            if (!containsKey || !managers.get(id).y.containsKey(path)) {
                sameNamespace = false;
            } else {
                sameNamespace = true;
            }
            // The cache is used only with multiplex on, forceNew off and the path not yet open
            // there. For example, a first "/chat" open caches a manager, and a second "/chat" open
            // gets a fresh, uncached one.
            if (!options.forceNew && options.multiplex && !sameNamespace) {
                newConnection = false;
            }
            Manager manager = null;
            if (newConnection) {
                LOGGER.fine(String.format("ignoring socket cache for %s", source));
                manager = new Manager(source, options);
            } else {
                if (!managers.containsKey(id)) {
                    LOGGER.fine(String.format("new io instance for %s", source));
                    managers.putIfAbsent(id, new Manager(source, options));
                }
                manager = managers.get(id);
            }
            return manager.d(url.getPath());
        } catch (URISyntaxException e) {
            // The checked URISyntaxException from the URL conversion is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
