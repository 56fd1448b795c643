/*
 * A DatedTotalizer anchored at a reference date, whose quantity is the public totalBags field,
 * starting at 0.0; its name is the class name followed by the date's text.
 */
package app.bags2;

import java.util.Date;

import runtime.Checks;

public final class BurnPeriodTotalizer extends DatedTotalizer {
    public final Date refDate;
    public double totalBags;

    public BurnPeriodTotalizer(Date refDate) {
        this.refDate = refDate;
        this.totalBags = 0.0;
    }

    @Override
    public Date getEventDate() {
        return this.refDate;
    }

    @Override
    public String getName() {
        return BurnPeriodTotalizer.class.getName()+ refDate;
    }

    @Override
    public double getQuantity() {
        return this.totalBags;
    }

    public String toString() {
        return "BurnPeriodTotalizer(refDate=" + this.refDate + ", totalBags=" + this.totalBags + ")";
    }

    public int hashCode() {
        // The date's hash is multiplied by 31 and the total's hash is added, over the two fields
        // that equals compares.
        int result = this.refDate.hashCode() * 31;
        result = result + Double.hashCode(this.totalBags);
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BurnPeriodTotalizer)) {
            return false;
        } else {
            BurnPeriodTotalizer other = (BurnPeriodTotalizer)o;
            if (!Checks.areEqual(this.refDate, other.refDate)) {
                return false;
            } else {
                // Totals are compared with Double.compare, so NaN totals count as equal.
                return Double.compare(this.totalBags, other.totalBags) == 0;
            }
        }
    }
}
