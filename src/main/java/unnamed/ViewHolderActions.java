/*
 * Callback contract with one method for each RecyclerView holder event (bind, recycle, attach and
 * detach), each given the affected holder.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public interface ViewHolderActions {
    void onBindViewHolder(RecyclerView.ViewHolder holder);

    void onRecycleViewHolder(RecyclerView.ViewHolder holder);

    void onAttachViewHolder(RecyclerView.ViewHolder holder);

    void onDetachViewHolder(RecyclerView.ViewHolder holder);
}
