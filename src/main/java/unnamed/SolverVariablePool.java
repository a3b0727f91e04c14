package unnamed;

import android.support.constraint.solver.SolverVariable;

/**
 * Holds two object pools and an array of solver variables.
 */
public class SolverVariablePool {
    /**
     * Both pools are built with 256; the array starts with 32 slots.
     */
    public T<N> objectPool = new U<>(256);
    public T<SolverVariable> variablePool = new U<>(256);

    public SolverVariable[] variableArray = new SolverVariable[32];
}
