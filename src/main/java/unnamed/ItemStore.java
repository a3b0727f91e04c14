/*
 * Storage contract for Glide Request objects: add, remove, update and an emptiness check.
 */
package unnamed;

import com.bumptech.glide.request.Request;

public interface ItemStore {

  boolean add(Request item);

  boolean remove(Request item);

  void update(Request item);

  boolean isEmpty();
}
