/*
 * Records bags burnt as a data-binding observable: date, type id, quantity and fixed notes, plus
 * initial copies of the date and quantity. The two setters update a field together with its
 * initial copy and call d only when the new value differs from that copy. Equality and hashing
 * cover date, type id, quantity and notes only.
 */
package app.bags2;

import androidx.databinding.BaseObservable;

import java.util.Date;

import runtime.Checks;

public final class BagsBurntEntity extends BaseObservable {
    public Date eventDate;
    public Integer bagType;
    public double quantity;
    /**
     * Appended to BagsBurntTotalizer's name.
     */
    public int unusedCount;
    public final String notes;
    public double initialQuantity;
    public Date initialEventDate;

    public BagsBurntEntity() {
        this(0);
    }

    public BagsBurntEntity(int ignored) {
        this(null,null,0,null);
    }

    public final void setEventDate(Date value) {
        // The comparison uses the initial copy, which the next line overwrites, so after any
        // setter call both hold the same date, and repeating the same date does not call d.
        boolean changed = !Checks.areEqual(value, this.initialEventDate);
        this.initialEventDate = value;
        this.eventDate = value;
        if (changed) {
            this.d(10);
        }
    }

    public final void setQuantity(double value) {
        // Uses plain != on doubles: setting 2.5 twice calls d once, while NaN never equals itself
        // and so calls d every time.
        boolean changed = value != this.initialQuantity;
        this.initialQuantity = value;
        this.quantity = value;
        if (changed) {
            this.d(13);
        }
    }


    public BagsBurntEntity(Date eventDate, Integer bagType, double quantity, String notes) {
        this.eventDate = eventDate;
        this.bagType = bagType;
        this.quantity = quantity;
        this.notes = notes;
        // Notes gets no initial copy because the field is final and cannot change.
        this.initialEventDate = eventDate;
        this.initialQuantity = quantity;
    }

    public String toString() {
        return "BagsBurntEntity(eventDate=" + this.eventDate + ", bagType=" + this.bagType + ", quantity=" + this.quantity + ", notes=" + this.notes + ")";
    }

    public int hashCode() {
        Date date = this.eventDate;
        int result = (date != null ? date.hashCode() : 0) * 31;
        Integer type = this.bagType;
        result = (result + (type != null ? type.hashCode() : 0)) * 31 + Double.hashCode(this.quantity);
        String text = this.notes;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BagsBurntEntity)) {
            return false;
        } else {
            BagsBurntEntity other = (BagsBurntEntity)o;
            if (!Checks.areEqual(this.eventDate, other.eventDate)) {
                return false;
            } else if (!Checks.areEqual(this.bagType, other.bagType)) {
                return false;
            } else if (Double.compare(this.quantity, other.quantity) != 0) {
                return false;
            } else {
                return Checks.areEqual(this.notes, other.notes);
            }
        }
    }
}
