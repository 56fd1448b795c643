/*
 * Base for dated quantities whose natural order is by event date, with entries that have no date
 * sorting after all dated ones.
 */
package app.bags2;

import java.util.Date;

import runtime.Checks;

public abstract class DatedTotalizer implements Comparable {
    public abstract Date getEventDate();

    public abstract String getName();

    public abstract double getQuantity();

    @Override
    public final int compareTo(Object other) {
        // Casting first means an argument that is not a DatedTotalizer throws ClassCastException.
        DatedTotalizer otherDated = (DatedTotalizer)other;
        Checks.checkNotNullParameter(otherDated, "other");
        // two undated entries are equal, so that the order stays consistent
        if (this.getEventDate() == null && otherDated.getEventDate() == null)
            return 0;
        // A null date counts as later, so with date d1 before d2, sorting [null, d2, d1] gives d1,
        // d2, null.
        if (this.getEventDate() == null)
            return 1;
        else if (otherDated.getEventDate() == null)
            return -1;
        else {
            Date date = this.getEventDate();
            Checks.checkNotNull(date);

            return date.compareTo(otherDated.getEventDate());
        }
    }
}
