package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Lifecycle hooks for a RecyclerView holder: bind, recycle, attach and detach.
 */
public interface ViewHolderActions {
    void onBindViewHolder(RecyclerView.t holder);

    void onRecycleViewHolder(RecyclerView.t holder);

    void onAttachViewHolder(RecyclerView.t holder);

    void onDetachViewHolder(RecyclerView.t holder);
}
