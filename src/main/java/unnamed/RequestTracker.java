/*
 * Tracks Glide requests so they can be paused, resumed and cleared together. The targets set holds
 * requests weakly, so requests nothing else references drop out without removeRequest, and each
 * bulk loop walks a Util.getSnapshot copy so the set can change during the loop without a
 * ConcurrentModificationException.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    public final Set<Request> targets = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    /**
     * This list holds strong references, so a request in it stays in the weak targets set until
     * pending is cleared or the request is removed.
     */
    public final List<Request> pending = new ArrayList<>();
    public boolean paused;

    public void removeRequest(Request request) {
        this.targets.remove(request);
        this.pending.remove(request);
    }

    public void addRequest(Request request) {
        this.targets.add(request);
        // While paused, a new request is queued instead of started, and resumeRequests will begin
        // it.
        if (this.paused) {
            this.pending.add(request);
        } else {
            request.begin();
        }
    }

    public void clearRequests() {
        Iterator it = Util.getSnapshot(this.targets).iterator();
        while (it.hasNext()) {
            ((Request) it.next()).clear();
        }
        this.pending.clear();
    }

    public void pauseRequests() {
        this.paused = true;
        for (Request request : Util.getSnapshot(this.targets)) {
            // Only running requests are paused and queued; complete or not-yet-started ones are
            // left as they are.
            if (request.isRunning()) {
                request.pause();
                this.pending.add(request);
            }
        }
    }

    public void pauseAllRequests() {
        for (Request request : Util.getSnapshot(this.targets)) {
            // Each unfinished request is paused. If the tracker is not paused, it is begun again
            // at once; otherwise it is queued for resume.
            if (!(request.isComplete() || request.isCancelled())) {
                request.pause();
                if (this.paused) {
                    this.pending.add(request);
                } else {
                    request.begin();
                }
            }
        }
    }

    public void resumeRequests() {
        this.paused = false;
        for (Request request : Util.getSnapshot(this.targets)) {
            // Running requests are skipped so begin is not called on them twice. pending can then
            // be cleared, because every entry it holds came from, or was added along with,
            // targets.
            if (!request.isComplete() && !request.isCancelled() && !request.isRunning()) {
                request.begin();
            }
        }
        this.pending.clear();
    }
}
