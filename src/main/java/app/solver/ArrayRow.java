package app.solver;

/**
 * A row of the solver: variable = constantValue + the sum of each of its variables times its
 * value. Subclasses keep the variables and say how the row takes in another row.
 */
public abstract class ArrayRow {
    public SolverVariable variable;
    public float constantValue;
    /** The variables of the row with their values. */
    public RowVariables variables;

    public ArrayRow(Cache cache) {
    }

    public interface RowVariables {
        int size();

        SolverVariable variableAt(int index);

        float valueAt(int index);
    }

    public abstract void updateFromRow(LinearSystem system, ArrayRow row, boolean removeFromDefinition);

    public abstract SolverVariable pickPivot(boolean[] exclude);

    public abstract boolean isEmpty();

    /** A variable of the row got a fixed value: its share goes into the constant. */
    public void updateFromFixedVariable(LinearSystem system, SolverVariable fixedVariable, boolean removeFromDefinition) {
        for (int i = 0; variables != null && i < variables.size(); i++) {
            if (variables.variableAt(i) == fixedVariable) {
                constantValue += fixedVariable.value * variables.valueAt(i);
            }
        }
    }
}
