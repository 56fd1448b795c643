/*
 * Takes a Pair of the chosen weight unit and the stored bag types. Every type whose unit differs
 * gets its unit rewritten, and its value rescaled between kg and lb. If any type changed, the
 * whole list is saved on the repository's background executor. It always returns TRUE.
 */
package app.tracker;

import runtime.Checks;

import repository.AppRepository;
import tasks.SaveTask;
import app.bags2.BagTypeEntity2;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WeightUnitConverter extends Lambda implements Function1 {
    public final BagViewModel viewModel;

    // Converts the stored bag weights when the measure unit changes and saves them
    @Override
    public final Object invoke(Object obj) {
        kotlin.Pair unitAndBagTypes = (kotlin.Pair) obj;
        // Does nothing while either the unit or the list is null.
        if (unitAndBagTypes.getFirst() != null) {
            Object bagTypes = unitAndBagTypes.getSecond();
            if (bagTypes != null) {
                boolean changed = false;
                List list = (List) bagTypes;
                for (BagTypeEntity2 bagType : (List<BagTypeEntity2>) list) {
                    Object unit = unitAndBagTypes.getFirst();
                    if (!Checks.areEqual(bagType.measureUnit, unit)) {
                        // Only kg to lb or lb to kg rescales, by 2.205, so 10 kg becomes 22.05 lb;
                        // any other differing unit is just relabelled with the value kept.
                        if (Checks.areEqual(bagType.measureUnit, "kg") && Checks.areEqual(unit, "lb")) {
                            bagType.value *= 2.205d;
                        } else if (Checks.areEqual(bagType.measureUnit, "lb") && Checks.areEqual(unit, "kg")) {
                            bagType.value /= 2.205d;
                        }
                        Checks.checkNotNull(unit);
                        bagType.measureUnit = (String) unit;
                        changed = true;
                    }
                }
                if (changed) {
                    AppRepository appRepository = this.viewModel.appContainer;
                    // The bag-type objects were changed in place, so the saved list includes the
                    // unchanged ones as well.
                    appRepository.executors.background.execute(new SaveTask(appRepository, SaveTask.UPDATE_BAG_TYPES, list));
                }
            }
        }
        return Boolean.TRUE;
    }

    public WeightUnitConverter(BagViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
