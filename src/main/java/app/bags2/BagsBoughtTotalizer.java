/*
 * Adapts a purchase record to DatedTotalizer, taking the date and quantity from the record and
 * naming itself by the class name plus bagCount.
 */
package app.bags2;

import java.util.Date;

import runtime.Checks;

public final class BagsBoughtTotalizer extends DatedTotalizer {
    public final BagsBoughtEntity bagsBought;
    @Override
    public String getName() {
        return BagsBoughtTotalizer.class.getName() + this.bagsBought.bagCount;
    }

    @Override
    public Date getEventDate() {
        return this.bagsBought.eventDate;
    }

    @Override
    public double getQuantity() {
        return this.bagsBought.quantity;
    }

    public BagTypeEntity2 bagType;

    public BagsBoughtTotalizer(BagsBoughtEntity bagsBought, BagTypeEntity2 bagType) {
        Checks.checkNotNullParameter(bagsBought, "bagsBought");
        this.bagsBought = bagsBought;
        this.bagType = bagType;
        // Copies the type's id into the record, or null when there is no type; reassigning the
        // bagType field later does not update the record.
        this.bagsBought.bagType = this.bagType != null ? Integer.valueOf(this.bagType.bagTypeId) : null;
    }
}
