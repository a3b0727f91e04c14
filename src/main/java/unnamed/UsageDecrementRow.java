package unnamed;

import android.support.constraint.solver.ArrayRow;
import android.support.constraint.solver.Cache;
import android.support.constraint.solver.SolverVariable;

public class UsageDecrementRow extends ArrayRow {

    public UsageDecrementRow(Cache pool) {
        super(pool);
    }

    @Override
    public void addError(SolverVariable v) {
        super.addError(v);
        // After the base addError runs, usageInRowCount on the same variable drops by one.
        v.usageInRowCount--;
    }
}
