/*
 * Applies a new measure unit to a set of bag types in place and reports whether anything changed.
 * Input is a Pair of the unit and an iterable of BagTypeEntity2.
 */
package app.tracker;

import app.bags2.BagTypeEntity2;
import kotlin.jvm.functions.Function1;
import java.util.Iterator;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class BagTypeUpdater extends Lambda implements Function1 {
	public static final BagTypeUpdater INSTANCE = new BagTypeUpdater();

	@Override
	public final Object invoke(Object o) {
		Pair inputMeasureUnit = (Pair) o;

        boolean updated = false;
        Object inputMeasureUnitExists = inputMeasureUnit.getFirst();
        BagTypeEntity2 bt;
        // A null unit or a null list leaves every bag untouched and returns false.
        if (inputMeasureUnitExists != null) {
            Iterable types = (Iterable) inputMeasureUnit.getSecond();
            if (types != null) {
                Iterator iterator = types.iterator();

                while(iterator.hasNext()) {
                    BagTypeEntity2 bagType = (BagTypeEntity2) iterator.next();
                    String measureUnit = bagType.measureUnit;
                    // a changed measure unit resets the bag value
                    if (!Checks.areEqual(measureUnit, inputMeasureUnit.getFirst())) {
                        bagType.value = 0;
                        bt = bagType;
                        bt.measureUnit = (String) inputMeasureUnit.getFirst();
                        updated = true;
                    }
                }
            }
        }
        return updated; // measure unit updated
	}

	public BagTypeUpdater() {
		super(1);
	}
}
