/*
 * Holds a bag type together with the quantity of it still available, as an immutable value:
 * equality and hashing cover both fields, and the quantity is compared with Double.compare, so NaN
 * matches NaN while 0.0 and -0.0 differ.
 */
package app.bags2;

import runtime.Checks;

public final class AvailableBagsEntity implements BagTypeEntity {

    /**
     * The remaining available quantity for the bag type.
     */
    public final double          availableQuantity;
    @Override
    public final BagTypeEntity2 getBagType() {
        return bagType;
    }

    public final BagTypeEntity2 bagType;

    @Override
    public String toString() {
        return "AvailableBagsTypesEntity(bagType=" + this.bagType + ", availableQuantity=" + this.availableQuantity + ")";
    }

    @Override
    public int hashCode() {
        // The type's hash is multiplied by 31 and the quantity's hash is added, built from the
        // same two fields that equals compares.
        int result = this.bagType.hashCode() * 31 + Double.hashCode(this.availableQuantity);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AvailableBagsEntity)) {
            return false;
        } else {
            AvailableBagsEntity other = (AvailableBagsEntity)o;
            if (!Checks.areEqual(this.bagType, other.bagType)) {
                return false;
            } else {
                return Double.compare(this.availableQuantity, other.availableQuantity) == 0;
            }
        }
    }

    public AvailableBagsEntity(BagTypeEntity2 bagType, double availableQuantity) {
        Checks.checkNotNullParameter(bagType, "bagType");
        this.bagType = bagType;
        this.availableQuantity = availableQuantity;
    }

    public AvailableBagsEntity() {
        // Defaults to a zero-id, zero-value bag type and a quantity of 0.0.
        this(new BagTypeEntity2(0), 0.0);
    }
}
