/*
 * Holds nine numeric figures of a shipment as doubles, filled by Jackson through the no-argument
 * constructor and setters, and carried as a Parcel nested inside Shipment. writeToParcel and the
 * Parcel constructor move the same nine doubles in the same order, and CREATOR rebuilds instances
 * through that constructor.
 */
package au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * NON_NULL never drops anything here because every field is a primitive double, so all nine values
 * are written to JSON, as 0.0 when unset; a property missing on input likewise leaves 0.0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ShippingCost implements Parcelable {
    private double duties;
    private double percentMargin;
    private double additionalCharges1;
    private double additionalCharges2;
    private double cost;
    private double taxes;
    private double sellPrice;
    private double vat;
    private double valueMargin;

    /**
     * Kept explicitly because the Parcel constructor would otherwise remove the implicit default
     * constructor that Jackson instantiates through.
     */
    public ShippingCost() {
    }

    public double getDuties() {
        return duties;
    }

    public void setDuties(double duties) {
        this.duties = duties;
    }

    public double getPercentMargin() {
        return percentMargin;
    }

    public void setPercentMargin(double percentMargin) {
        this.percentMargin = percentMargin;
    }

    public double getAdditionalCharges1() {
        return additionalCharges1;
    }

    public void setAdditionalCharges1(double additionalCharges1) {
        this.additionalCharges1 = additionalCharges1;
    }

    public double getAdditionalCharges2() {
        return additionalCharges2;
    }

    public void setAdditionalCharges2(double additionalCharges2) {
        this.additionalCharges2 = additionalCharges2;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getTaxes() {
        return taxes;
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public double getVat() {
        return vat;
    }

    public void setVat(double vat) {
        this.vat = vat;
    }

    public double getValueMargin() {
        return valueMargin;
    }

    public void setValueMargin(double valueMargin) {
        this.valueMargin = valueMargin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nine doubles are written as an unnamed sequence and read back by position. Swapping two
     * lines on only one side silently swaps those values, for example cost and taxes, instead of
     * failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.duties);
        dest.writeDouble(this.percentMargin);
        dest.writeDouble(this.additionalCharges1);
        dest.writeDouble(this.additionalCharges2);
        dest.writeDouble(this.cost);
        dest.writeDouble(this.taxes);
        dest.writeDouble(this.sellPrice);
        dest.writeDouble(this.vat);
        dest.writeDouble(this.valueMargin);
    }

    protected ShippingCost(Parcel in) {
        this.duties = in.readDouble();
        this.percentMargin = in.readDouble();
        this.additionalCharges1 = in.readDouble();
        this.additionalCharges2 = in.readDouble();
        this.cost = in.readDouble();
        this.taxes = in.readDouble();
        this.sellPrice = in.readDouble();
        this.vat = in.readDouble();
        this.valueMargin = in.readDouble();
    }

    /**
     * Shipment's readParcelable finds this field by name through the ShippingCost class loader;
     * newArray only allocates the typed array.
     */
    public static final Creator<ShippingCost> CREATOR = new Creator<ShippingCost>() {
        @Override
        public ShippingCost createFromParcel(Parcel source) {
            return new ShippingCost(source);
        }

        @Override
        public ShippingCost[] newArray(int size) {
            return new ShippingCost[size];
        }
    };
}
