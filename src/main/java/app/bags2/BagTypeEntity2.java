/*
 * Describes a bag type by id, numeric value and measurement unit, and through getBagType acts as
 * its own type, so code taking a BagTypeEntity handles plain types and entries that point at one
 * alike. Equality and hashing cover all three fields, with value compared by Double.compare.
 */
package app.bags2;

import runtime.Checks;

public final class BagTypeEntity2 implements BagTypeEntity {
    public double    value;
    public String measureUnit;
    public final int bagTypeId;

    @Override
    public final BagTypeEntity2 getBagType() {
        return this;
    }

    public String toString() {
        return "BagsTypesEntity(bagTypeId=" + this.bagTypeId + ", value=" + this.value + ", measureUnit=" + this.measureUnit + ")";
    }

    @Override
    public int hashCode() {
        // Hashes the id, then the value, then the unit, multiplying by 31 at each step, in the
        // same order that equals checks them.
        int result = Integer.hashCode(this.bagTypeId);
        result = result * 31 + Double.hashCode(this.value);
        result = result * 31 + this.measureUnit.hashCode();
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BagTypeEntity2)) {
            return false;
        } else {
            BagTypeEntity2 other = (BagTypeEntity2)o;
            if (this.bagTypeId != other.bagTypeId) {
                return false;
            } else if (Double.compare(this.value, other.value) != 0) {
                return false;
            } else {
                return Checks.areEqual(this.measureUnit, other.measureUnit);
            }
        }
    }

    public BagTypeEntity2(int bagTypeId, double value, String measureUnit) {
        Checks.checkNotNullParameter(measureUnit, "measureUnit");
        this.bagTypeId = bagTypeId;
        this.value = value;
        this.measureUnit = measureUnit;
    }

    public BagTypeEntity2(int ignored) {
        // The argument is ignored; every call gives id 0, value 0.0 and an empty unit.
        this(0, 0.0, "");
    }

    public BagTypeEntity2() {this(0);};
}
