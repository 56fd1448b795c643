/*
 * Records one purchase of bags as a data-binding observable: date, type id, quantity, price and
 * notes, plus copies of date, quantity, price and notes taken at construction. Equality and
 * hashing use only the five current fields, so bagCount and the initial copies never affect them.
 * BagsBoughtTotalizer reads the date, quantity and bagCount, and writes the type id.
 */
package app.bags2;

import androidx.databinding.BaseObservable;

import java.util.Date;

import runtime.Checks;

public final class BagsBoughtEntity extends BaseObservable {
    public Date eventDate;
    public Integer bagType;
    public double quantity;
    public double price;
    public String notes;
    /**
     * Appended to BagsBoughtTotalizer's name to tell totalizers apart.
     */
    public int bagCount;
    public double initialQuantity;
    public Date initialEventDate;
    public double initialPrice;
    public String initialNotes;

    public BagsBoughtEntity() {
        this(0);
    }

    public BagsBoughtEntity(int ignored) {
        // Ignores its argument and leaves every field null or zero.
        this(null,null,0,0,null);
    }

    public BagsBoughtEntity(Date eventDate, Integer bagType, double quantity, double price, String notes) {
        this.eventDate = eventDate;
        this.bagType = bagType;
        this.quantity = quantity;
        this.price = price;
        this.notes = notes;
        // The initial copies start equal to the current values, so any later difference between a
        // field and its copy comes from a change made after construction.
        this.initialEventDate = eventDate;
        this.initialQuantity = quantity;
        this.initialPrice = price;
        this.initialNotes = notes;
    }

    public String toString() {
        return "BagsBoughtEntity(eventDate=" + this.eventDate + ", bagType=" + this.bagType + ", quantity=" + this.quantity + ", price=" + this.price + ", notes=" + this.notes + ")";
    }

    public int hashCode() {
        Date date = this.eventDate;
        // A null date or null notes hash as 0; for example, all-null fields with quantity and
        // price 0.0 give a hash of 0.
        int result = (date != null ? date.hashCode() : 0) * 31;
        Integer type = this.bagType;
        result = (result + (type != null ? type.hashCode() : 0)) * 31 + Double.hashCode(this.quantity);
        result = result * 31 + Double.hashCode(this.price);
        String text = this.notes;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BagsBoughtEntity)) {
            return false;
        } else {
            BagsBoughtEntity other = (BagsBoughtEntity)o;
            if (!Checks.areEqual(this.eventDate, other.eventDate)) {
                return false;
            } else if (!Checks.areEqual(this.bagType, other.bagType)) {
                return false;
            } else if (Double.compare(this.quantity, other.quantity) != 0) {
                return false;
            } else if (Double.compare(this.price, other.price) != 0) {
                return false;
            } else {
                return Checks.areEqual(this.notes, other.notes);
            }
        }
    }

}
