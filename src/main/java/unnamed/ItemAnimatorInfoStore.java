package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.LongSparseArray;
import android.support.v4.util.Pools;
import android.support.v7.widget.RecyclerView;

/**
 * Tracks pre- and post-layout animation info per ViewHolder, keyed by holder in infoMap, plus an
 * item-id index in holdersById. Records come from a small pool and go back to it, so a record must
 * not be used after it is recycled.
 */
public class ItemAnimatorInfoStore {

    @VisibleForTesting
    public final ArrayMap<RecyclerView.ViewHolder, InfoRecord> infoMap = new ArrayMap<>();

    @VisibleForTesting
    public final LongSparseArray<RecyclerView.ViewHolder> holdersById = new LongSparseArray<>();

    /**
     * Clears all tracked information.
     */
    public void clear() {
        infoMap.clear();
        holdersById.clear();
    }

    /**
     * Checks whether the provided ViewHolder is marked as disappearing.
     *
     * @param holder The ViewHolder to query.
     * @return True if the item is marked as disappearing, false otherwise.
     */
    public boolean isDisappearing(RecyclerView.ViewHolder holder) {
        final InfoRecord record = infoMap.get(holder);
        // A holder with no record counts as not disappearing.
        return record != null && (record.flags & InfoRecord.FLAG_DISAPPEARED) != 0;
    }

    /**
     * Adds the item information to the prelayout tracking
     *
     * @param holder The ViewHolder whose information is being saved
     * @param info   The information to save
     */
    public void setPreInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(holder, record);
        }
        record.preInfo = info;
        // The flag, not a non-null preInfo, is what hasPreInfo and popPreInfo check, so storing a
        // null info still counts as having pre info.
        record.flags |= InfoRecord.FLAG_PRE;
    }

    /**
     * Clears the disappearing flag of the given ViewHolder.
     *
     * @param vh The ViewHolder whose information is being updated
     */
    public void discardPreLayout(RecyclerView.ViewHolder vh) {
        // Only the disappearing flag is cleared; any stored pre and post info stays.
        clearDisappearing(vh);
    }

    /**
     * Finds the ItemHolderInfo for the given ViewHolder in the post layout list, removes and
     * returns it.
     *
     * @param vh The ViewHolder whose information is being queried
     * @return The ItemHolderInfo for the given ViewHolder or null if it does not exist.
     */
    @Nullable
    public RecyclerView.ItemAnimator.ItemHolderInfo popPostInfo(RecyclerView.ViewHolder vh) {
        return popInfo(vh, InfoRecord.FLAG_POST);
    }

    @Nullable
    public RecyclerView.ItemAnimator.ItemHolderInfo popPreInfo(RecyclerView.ViewHolder vh) {
        return popInfo(vh, InfoRecord.FLAG_PRE);
    }

    /**
     * Clears the disappearing flag of the given holder
     *
     * @param holder The ViewHolder whose information is being updated.
     */
    public void clearDisappearing(RecyclerView.ViewHolder holder) {
        final InfoRecord record = infoMap.get(holder);
        if (record == null) {
            return;
        }
        record.flags &= ~InfoRecord.FLAG_DISAPPEARED;
    }

    /**
     * Removes a ViewHolder from all lists.
     *
     * @param holder The ViewHolder which we should stop tracking
     */
    public void removeHolder(RecyclerView.ViewHolder holder) {
        // holdersById is keyed by item id, so finding the holder takes a linear scan. Only the
        // first match from the end is removed.
        for (int i = holdersById.size() - 1; i >= 0; i--) {
            if (holder == holdersById.valueAt(i)) {
                holdersById.removeAt(i);
                break;
            }
        }
        // Once recycled, the record's fields are reset and it may be handed out again by obtain.
        final InfoRecord info = infoMap.remove(holder);
        if (info != null) {
            InfoRecord.recycle(info);
        }
    }

    /**
     * The flag must be FLAG_PRE or FLAG_POST. A missing holder or an unset flag returns null
     * without throwing; any other flag that is set on the record throws. The record is dropped
     * once neither PRE nor POST is left, even if APPEAR or DISAPPEARED remain. For example, flags
     * 14 (APPEAR|PRE|POST) become 10 after popping PRE and stay; popping POST leaves 2, and the
     * record is removed.
     */
    public final RecyclerView.ItemAnimator.ItemHolderInfo popInfo(RecyclerView.ViewHolder holder, int flag) {
        final int index = infoMap.indexOfKey(holder);
        if (index < 0) {
            return null;
        }
        final InfoRecord record = infoMap.valueAt(index);
        if (record != null && (record.flags & flag) != 0) {
            record.flags &= ~flag;
            final RecyclerView.ItemAnimator.ItemHolderInfo info;
            // The info is read before a possible recycle, because recycle nulls both fields.
            if (flag == InfoRecord.FLAG_PRE) {
                info = record.preInfo;
            } else if (flag == InfoRecord.FLAG_POST) {
                info = record.postInfo;
            } else {
                throw new IllegalArgumentException("Must provide flag PRE or POST");
            }
            // if not pre-post flag left, clear.
            if ((record.flags & (InfoRecord.FLAG_PRE | InfoRecord.FLAG_POST)) == 0) {
                // The index from indexOfKey is still valid here because the map has not changed
                // since.
                infoMap.removeAt(index);
                InfoRecord.recycle(record);
            }
            return info;
        }
        return null;
    }

    /**
     * Adds the given ViewHolder to the post layout list and records the provided information.
     *
     * @param holder    The ViewHolder to track
     * @param info The information about the ViewHolder's position.
     */
    public void setPostInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= InfoRecord.FLAG_POST;
    }

    /**
     * Checks whether pre-layout information is stored for the given ViewHolder.
     **/
    public boolean hasPreInfo(RecyclerView.ViewHolder holder) {
        InfoRecord record = infoMap.get(holder);
        return record != null && (record.flags & InfoRecord.FLAG_PRE) != 0;
    }

    /**
     * Tracks the given ViewHolder by its item id.
     */
    public void putHolderById(long itemId, RecyclerView.ViewHolder holder) {
        holdersById.put(itemId, holder);
    }

    /**
     * Clears the item animator info pool which allows garbage collection.
     */
    public void clearPool() {
        InfoRecord.drainPool();
    }

    /**
     * Marks the given ViewHolder as appeared in pre-layout and stores its pre-layout information.
     */
    public void setChangedInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(holder, record);
        }
        // This sets APPEAR but not FLAG_PRE, so hasPreInfo stays false and popPreInfo returns null
        // for this preInfo. process still passes it to processAppeared.
        record.flags |= InfoRecord.FLAG_APPEAR;
        record.preInfo = info;
    }

    /**
     * Retrieves a ViewHolder by its id.
     *
     * @param itemId The id of the ViewHolder.
     * @return The ViewHolder stored for the given item id or null if none exists.
     */
    public RecyclerView.ViewHolder getHolderById(long itemId) {
        return holdersById.get(itemId);
    }

    /**
     * Marks the given ViewHolder as disappearing.
     *
     * @param holder The ViewHolder to mark
     */
    public void markDisappearing(RecyclerView.ViewHolder holder) {
        InfoRecord record = infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(holder, record);
        }
        // If no record exists, one is created that carries only the disappearing flag.
        record.flags |= InfoRecord.FLAG_DISAPPEARED;
    }

    /**
     * Processes current view holder information
     *
     * @param callback Processor to handle ViewHolders
     */
    public void process(ProcessCallback callback) {
        // Iterating from the end keeps removeAt from shifting entries not yet visited. infoMap is
        // empty afterwards. Branch order matters: APPEAR with DISAPPEARED wins over DISAPPEARED
        // alone, and both win over the PRE/POST cases.
        for (int index = infoMap.size() - 1; index >= 0; index--) {
            final RecyclerView.ViewHolder viewHolder = infoMap.keyAt(index);
            final InfoRecord record = infoMap.removeAt(index);
            if ((record.flags & InfoRecord.FLAG_APPEAR_AND_DISAPPEAR)
                    == InfoRecord.FLAG_APPEAR_AND_DISAPPEAR) {
                callback.processAdded(viewHolder);
            } else if ((record.flags & InfoRecord.FLAG_DISAPPEARED) != 0) {
                // A disappearing holder with no pre info is reported as added, not as disappeared.
                if (record.preInfo == null) {
                    callback.processAdded(viewHolder);
                } else {
                    callback.processDisappeared(viewHolder, record.preInfo, record.postInfo);
                }
            } else if ((record.flags & InfoRecord.FLAG_APPEAR_PRE_AND_POST)
                    == InfoRecord.FLAG_APPEAR_PRE_AND_POST) {
                callback.processAppeared(viewHolder, record.preInfo, record.postInfo);
            } else if ((record.flags & InfoRecord.FLAG_PRE_AND_POST) == InfoRecord.FLAG_PRE_AND_POST) {
                callback.processPersistent(viewHolder, record.preInfo, record.postInfo);
            } else if ((record.flags & InfoRecord.FLAG_PRE) != 0) {
                callback.processDisappeared(viewHolder, record.preInfo, null);
            } else if ((record.flags & InfoRecord.FLAG_POST) != 0) {
                // Reached with POST, with or without APPEAR, but without PRE. preInfo may still be
                // set by setChangedInfo.
                callback.processAppeared(viewHolder, record.preInfo, record.postInfo);
            }
            // Records that match no branch are recycled as well.
            InfoRecord.recycle(record);
        }
    }


    /**
     * Callback interface that is used by {@link #process(ProcessCallback)}
     */
    public interface ProcessCallback {
        void processDisappeared(RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                                @Nullable RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void processAppeared(RecyclerView.ViewHolder viewHolder, @Nullable RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void processPersistent(RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                               @NonNull RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void processAdded(RecyclerView.ViewHolder viewHolder);
    }

    static class InfoRecord {
        /**
         * The view holder is marked as disappearing.
         */
        static final int FLAG_DISAPPEARED = 1;

        /**
         * The view holder appeared in pre-layout.
         */
        static final int FLAG_APPEAR = 2;

        /**
         * Pre-layout information is stored.
         */
        static final int FLAG_PRE = 4;
        /**
         * Post-layout information is stored.
         */
        static final int FLAG_POST = 8;
        /**
         * Composite masks are compared with equality after masking. For example,
         * APPEAR_PRE_AND_POST is 2|4|8 = 14.
         */
        static final int FLAG_APPEAR_AND_DISAPPEAR = FLAG_APPEAR | FLAG_DISAPPEARED;
        static final int FLAG_APPEAR_PRE_AND_POST = FLAG_APPEAR | FLAG_PRE | FLAG_POST;
        static final int FLAG_PRE_AND_POST = FLAG_PRE | FLAG_POST;

        public int flags;

        @Nullable
        public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
        @Nullable
        public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;


        public InfoRecord() {
        }

        /**
         * Fields are reset before release so pooled records hold no info references. SimplePool
         * keeps at most 20 and throws if the same record is released twice.
         */
        public static void recycle(InfoRecord record) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            pool.release(record);
        }

        public static Pools.Pool<InfoRecord> pool = new Pools.SimplePool<>(20);

        public static InfoRecord obtain() {
            InfoRecord record = pool.acquire();
            return record == null ? new InfoRecord() : record;
        }

        /**
         * Empties the pool so pooled records can be garbage collected. Later obtain calls allocate
         * new ones.
         */
        public static void drainPool() {
            while (pool.acquire() != null)
                ;
        }

    }


}
