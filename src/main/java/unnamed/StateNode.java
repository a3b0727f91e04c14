/*
 * Tree node with an int state, set to 0 or 1 in this class, and a set of children matched by
 * identity. reset clears the state through all descendants. activate sets only this node to 1 and
 * calls onActivated on its direct children without changing their state. clearChildren drops the
 * children without resetting them.
 */
package unnamed;

import java.util.HashSet;

public class StateNode {
    public int state;
    public HashSet<StateNode> children = new HashSet<>(2);

    public StateNode() {
        state = 0;
    }

    public void addChild(StateNode sn) {
        children.add(sn);
    }

    public void reset() {
        state = 0;
        for (StateNode sn : children) {
            sn.reset();
        }
    }

    public boolean isActive() {
        return state == 1;
    }

    public void clearChildren() {
        state = 0;
        children.clear();
    }

    public void activate() {
        state = 1;
        for (StateNode sn : children) {
            sn.onActivated();
        }
    }

    /**
     * 供子类重写的回调
     */
    public void onActivated() {

    }
}
