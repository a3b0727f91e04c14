package unnamed;

import android.support.constraint.solver.SolverVariable;

public class UsageDecrementRow extends N {

    public UsageDecrementRow(O pool) {
        super(pool);
    }

    @Override
    public void a(SolverVariable v) {
        super.a(v);
        // After the base a runs, k on the same variable drops by one.
        v.k--;
    }
}
