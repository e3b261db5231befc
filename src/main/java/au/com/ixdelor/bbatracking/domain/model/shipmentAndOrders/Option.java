/*
 * Pairs two string values, vtrue and vfalse, for Jackson JSON mapping and Parcelable transfer
 * between Android components. Either may be null. Jackson then leaves it out of the JSON it
 * writes, and the parcel carries the null and reads it back as null.
 */
package au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties (ignoreUnknown = true)
@JsonInclude (JsonInclude.Include.NON_NULL)
public class Option implements Parcelable {
    private String vtrue;
    private String vfalse;

    public Option() {
    }

    // vtrue is read before vfalse, matching writeToParcel; swapping the order on only one side
    // exchanges the two values.
    protected Option(Parcel in) {
        vtrue = in.readString();
        vfalse = in.readString();
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vtrue);
        dest.writeString(vfalse);
    }

    public String getVtrue() {
        return vtrue;
    }

    public void setVtrue(String vtrue) {
        this.vtrue = vtrue;
    }

    public String getVfalse() {
        return vfalse;
    }

    public void setVfalse(String vfalse) {
        this.vfalse = vfalse;
    }
}
