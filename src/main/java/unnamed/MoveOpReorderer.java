/*
 * Reorders a list of pending adapter ops until every move op (cmd 8) comes after every add (1),
 * remove (2) and update (4) op. Positions are adjusted at each swap. In a move op, positionStart
 * is the source and itemCount serves as the target position. reorderMoves finds a move directly
 * followed by a non-move, and dispatchOp sends the pair to the matching apply method. That method
 * edits both ops in place, may split or drop ops, and obtains or recycles ops through the
 * Callback.
 */
package unnamed;

import java.util.List;

import unnamed.AdapterOpHelper.PendingOp;

public class MoveOpReorderer {
    public final Callback callback;

    public MoveOpReorderer(Callback callback) {
        this.callback = callback;
    }

    public void reorderMoves(List<PendingOp> ops) {
        while (true) {
            // Each pass swaps one adjacent pair; the loop returns only once no move sits before a
            // non-move op.
            int badMove = this.findLeadingMoveIndex(ops);
            if (badMove != -1) {
                this.dispatchOp(ops, badMove, badMove + 1);
            } else {
                return;
            }
        }
    }

    public final void dispatchOp(List<PendingOp> ops, int badMove, int move) {
        PendingOp op1 = ops.get(badMove);
        PendingOp op2 = ops.get(move);
        switch (op2.cmd) {
            case 0:
            default:
                break;
            case 1:
                this.applyAddOp(ops, badMove, op1, move, op2);
                break;
            case 2:
                this.applyRemoveOp(ops, badMove, op1, move, op2);
                break;
            case 4:
                this.applyUpdateOp(ops, badMove, op1, move, op2);
                break;
        }

    }

    /**
     * Swaps a move (op) with the following update (op2). The update is restated in positions
     * before the move, and the part that touched the moved item becomes its own update at the
     * move's source.
     */
    public void applyUpdateOp(List<PendingOp> opList, int badMove, PendingOp op,
                       int move, PendingOp op2) {
        PendingOp add = null;
        PendingOp newOp = null;
        // Target side first: a target before the range shifts the range back by one; a target
        // inside it takes that one item out of the range into newOp.
        if (op.itemCount < op2.positionStart) {
            --op2.positionStart;
        } else if (op.itemCount < op2.positionStart + op2.itemCount) {
            --op2.itemCount;
            newOp = this.callback.obtainUpdateOp(4, op.positionStart, 1, op2.payload);
        }

        // Source side: a source at or before the range shifts it forward by one. A source inside
        // the range splits off the tail, e.g. update start 3 count 4 with source 5 and target 9
        // gives add at 6 count 2, and op2 keeps count 2.
        if (op.positionStart <= op2.positionStart) {
            ++op2.positionStart;
        } else if (op.positionStart < op2.positionStart + op2.itemCount) {
            int remaining = op2.positionStart + op2.itemCount - op.positionStart;
            add = this.callback.obtainUpdateOp(4, op.positionStart + 1, remaining, op2.payload);
            op2.itemCount -= remaining;
        }

        // Updates do not shift positions, so the move is stored unchanged. An update left empty is
        // dropped and recycled.
        opList.set(move, op);
        if (op2.itemCount > 0) {
            opList.set(badMove, op2);
        } else {
            opList.remove(badMove);
            this.callback.recycleUpdateOp(op2);
        }

        if (newOp != null) {
            opList.add(badMove, newOp);
        }

        if (add != null) {
            opList.add(badMove, add);
        }

    }

    /**
     * Swaps a move (op1) with the following remove (op2). The remove is restated in positions
     * before the move, and the move's source and target are shifted past removed items.
     */
    public void applyRemoveOp(List<PendingOp> ops, int badMove,
                       PendingOp op1, int move, PendingOp op2) {
        boolean moveIsBackwards;
        boolean revertedMove = false;
        PendingOp fixRemove = null;
        // A remove that exactly covers the moved range undoes the move.
        if (op1.positionStart < op1.itemCount) {
            moveIsBackwards = false;
            if (op2.positionStart == op1.positionStart && op2.itemCount == op1.itemCount - op1.positionStart) {
                revertedMove = true;
            }
        } else {
            moveIsBackwards = true;
            if (op2.positionStart == op1.itemCount + 1 && op2.itemCount == op1.positionStart - op1.itemCount) {
                revertedMove = true;
            }
        }

        // A target inside the removed range means the moved item itself is deleted. The move
        // becomes a 1-item remove at its source, and the rest of op2 is dropped if it is now
        // empty.
        if (op1.itemCount < op2.positionStart) {
            --op2.positionStart;
        } else if (op1.itemCount < op2.positionStart + op2.itemCount) {
            --op2.itemCount;
            op1.cmd = 2;
            op1.itemCount = 1;
            if (op2.itemCount == 0) {
                ops.remove(move);
                this.callback.recycleUpdateOp(op2);
            }

            return;
        }

        // A source inside the range splits the part after the source into fixRemove, and op2 is
        // trimmed to the part before the source.
        if (op1.positionStart <= op2.positionStart) {
            ++op2.positionStart;
        } else if (op1.positionStart < op2.positionStart + op2.itemCount) {
            fixRemove = this.callback.obtainUpdateOp(2, op1.positionStart + 1,
                    op2.positionStart + op2.itemCount - op1.positionStart, (Object) null);
            op2.itemCount = op1.positionStart - op2.positionStart;
        }

        if (revertedMove) {
            ops.set(badMove, op2);
            ops.remove(move);
            this.callback.recycleUpdateOp(op1);
        } else {
            // Backward moves compare with > and forward moves with >=. E.g. move 2 to 6 then
            // remove start 8 count 2: the start drops to 7 and rises back to 8, neither move
            // position is at or past 8, so the result is that remove, then the unchanged move.
            if (moveIsBackwards) {
                if (fixRemove != null) {
                    if (op1.positionStart > fixRemove.positionStart) {
                        op1.positionStart -= fixRemove.itemCount;
                    }

                    if (op1.itemCount > fixRemove.positionStart) {
                        op1.itemCount -= fixRemove.itemCount;
                    }
                }

                if (op1.positionStart > op2.positionStart) {
                    op1.positionStart -= op2.itemCount;
                }

                if (op1.itemCount > op2.positionStart) {
                    op1.itemCount -= op2.itemCount;
                }
            } else {
                if (fixRemove != null) {
                    if (op1.positionStart >= fixRemove.positionStart) {
                        op1.positionStart -= fixRemove.itemCount;
                    }

                    if (op1.itemCount >= fixRemove.positionStart) {
                        op1.itemCount -= fixRemove.itemCount;
                    }
                }

                if (op1.positionStart >= op2.positionStart) {
                    op1.positionStart -= op2.itemCount;
                }

                if (op1.itemCount >= op2.positionStart) {
                    op1.itemCount -= op2.itemCount;
                }
            }

            ops.set(badMove, op2);
            // A move whose source now equals its target has no effect and leaves the list.
            if (op1.positionStart != op1.itemCount) {
                ops.set(move, op1);
            } else {
                ops.remove(move);
            }

            if (fixRemove != null) {
                ops.add(badMove, fixRemove);
            }
        }

    }

    /**
     * Swaps a move (op) with the following add (op2). E.g. move 2 to 5 then add at 4 count 3: the
     * source is below 4 and the target is not, so the add starts at 5. The add is after the source
     * but not after the target, so only the target grows to 8.
     */
    public final void applyAddOp(List<PendingOp> opList, int badMove, PendingOp op, int move, PendingOp op2) {
        int extraCount = 0;
        if (op.itemCount < op2.positionStart) {
            --extraCount;
        }

        if (op.positionStart < op2.positionStart) {
            ++extraCount;
        }

        if (op2.positionStart <= op.positionStart) {
            op.positionStart += op2.itemCount;
        }

        if (op2.positionStart <= op.itemCount) {
            op.itemCount += op2.itemCount;
        }

        op2.positionStart += extraCount;
        opList.set(badMove, op2);
        opList.set(move, op);
    }

    // Scanning from the end, returns the index of a move op that is followed by a non-move op, or -1.
    public final int findLeadingMoveIndex(List<PendingOp> ops) {
        boolean foundNonMove = false;

        // The returned index always has a non-move directly after it, because any later move with
        // a non-move after it would have been returned first.
        for (int i = ops.size() - 1; i >= 0; --i) {
            PendingOp op = ops.get(i);
            if (op.cmd == 8) {
                if (foundNonMove) {
                    return i;
                }
            } else {
                foundNonMove = true;
            }
        }

        return -1;
    }

    /**
     * Supplies new ops when a range is split and takes back ops that leave the list.
     */
    interface Callback {
        PendingOp obtainUpdateOp(int cmd, int startPosition, int itemCount, Object payload);

        void recycleUpdateOp(PendingOp op);
    }
}
