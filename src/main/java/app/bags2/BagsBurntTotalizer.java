/*
 * Adapts a burn record to DatedTotalizer, reporting its date and quantity and naming itself by the
 * class name plus unusedCount.
 */
package app.bags2;

import java.util.Date;

import runtime.Checks;

public final class BagsBurntTotalizer extends DatedTotalizer {
    public final BagsBurntEntity bagsBurnt;
    public BagTypeEntity2 bagType;

    @Override
    public String getName() {
        return BagsBurntTotalizer.class.getName()+ bagsBurnt.unusedCount;
    }

    @Override
    public Date getEventDate() {
        return this.bagsBurnt.eventDate;
    }

    @Override
    public double getQuantity() {
        return this.bagsBurnt.quantity;
    }

    /**
     * Keeps the record's type id in step with this field: the id of the given type, or null when
     * there is none.
     */
    public void setBagType(BagTypeEntity2 bagType) {
        this.bagType = bagType;
        this.bagsBurnt.bagType = bagType!=null?Integer.valueOf(bagType.bagTypeId):null;
    }

    public BagsBurntTotalizer(BagsBurntEntity bagsBurnt, BagTypeEntity2 bagType) {
        super();
        Checks.checkNotNullParameter(bagsBurnt, "bagsBurnt");
        this.bagsBurnt = bagsBurnt;
        // The constructor goes through the setter so that both fields start in step.
        this.setBagType(bagType);
    }
}
