/*
 * Holds one on/off switch and four double measurements. Jackson fills it from JSON through the
 * no-argument constructor and the setters, and skips any JSON field that has no matching property.
 * As a Parcelable it carries the same five values between Android components in a fixed order: one
 * byte, then four doubles. Because a parcel stores no field names, the parcel constructor and
 * writeToParcel must always be changed together.
 */
package au.com.ixdelor.bbatracking.domain.model.authorization;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties (ignoreUnknown = true)
public class DefaultDimensions implements Parcelable {
    private boolean enableDefaultDimension;
    private double defaultHeight;
    private double defaultLength;
    private double defaultWidth;
    private double defaultWeight;

    public DefaultDimensions() {
    }

    // Reads in exactly the order writeToParcel writes: the flag byte, then height, length, width
    // and weight. Reordering only one side would silently swap values, for example height and
    // length, with no error raised.
    protected DefaultDimensions(Parcel in) {
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        enableDefaultDimension = in.readByte() != 0;
        defaultHeight = in.readDouble();
        defaultLength = in.readDouble();
        defaultWidth = in.readDouble();
        defaultWeight = in.readDouble();
    }

    // Android looks up this static field by the name CREATOR to rebuild instances from a parcel;
    // newArray supplies typed arrays of the given size.
    public static final Creator<DefaultDimensions> CREATOR = new Creator<DefaultDimensions>() {
        @Override
        public DefaultDimensions createFromParcel(Parcel in) {
            return new DefaultDimensions(in);
        }

        @Override
        public DefaultDimensions[] newArray(int size) {
            return new DefaultDimensions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enableDefaultDimension ? 1 : 0));
        dest.writeDouble(defaultHeight);
        dest.writeDouble(defaultLength);
        dest.writeDouble(defaultWidth);
        dest.writeDouble(defaultWeight);
    }

    public boolean isEnableDefaultDimension() {
        return enableDefaultDimension;
    }

    public void setEnableDefaultDimension(boolean enableDefaultDimension) {
        this.enableDefaultDimension = enableDefaultDimension;
    }

    public double getDefaultHeight() {
        return defaultHeight;
    }

    public void setDefaultHeight(double defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public double getDefaultLength() {
        return defaultLength;
    }

    public void setDefaultLength(double defaultLength) {
        this.defaultLength = defaultLength;
    }

    public double getDefaultWidth() {
        return defaultWidth;
    }

    public void setDefaultWidth(double defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public double getDefaultWeight() {
        return defaultWeight;
    }

    public void setDefaultWeight(double defaultWeight) {
        this.defaultWeight = defaultWeight;
    }
}
