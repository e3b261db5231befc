/*
 * Holds one shipment record that Jackson reads from and writes to JSON and that Android components
 * pass to each other as a Parcel. Jackson builds the object through the no-argument constructor
 * and fills it through the setters. The few @JsonIgnore getters derive values on demand and stay
 * out of the JSON. Parcel transport runs through writeToParcel and the protected Parcel
 * constructor, which must handle the fields in exactly the same order and with matching types,
 * while CREATOR is the entry point Android uses to rebuild instances.
 */
package au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.ixdelor.bbatracking.util.DateFormatter;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;
import java.util.List;

/**
 * ignoreUnknown lets a response carry extra properties without Jackson failing on them. NON_NULL
 * leaves unset strings, lists and nested objects out of the output. The primitive fields (ints,
 * floats and booleans) can never be null, so they are always written, as 0 or false when unset.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Shipment implements Parcelable {
    private String currency;
    private String description;
    /**
     * Package here is the Parcelable class of this package, not java.lang.Package: a type in the
     * same package shadows the implicit java.lang import, which is why Package.CREATOR resolves
     * when the parcel is read back.
     */
    private List<Package> packages;
    /**
     * Primitive, so a shipment whose JSON omits it reads back as 0 rather than null; the same
     * holds for amount, and every boolean flag defaults to false the same way.
     */
    private int manifestNo;
    private ServiceProfile serviceProfile;
    private Company company;
    private Office office;
    private String createdDate;
    private List<Item> items;
    private boolean tailGate;
    private String lastModifiedDate;
    private String deliveredDate;
    private String manifestedDate;
    private String bookingDate;
    private String purchasedDate;
    private String lastDocumentPrintedTime;
    private String bookingStatus;
    private String originalShipmentId;
    private String packaging;
    private User user;
    private List<String> officeTransitionHistory;
    private AppliedShippingRule appliedShippingRule;
    private String reasonForShipping;
    private String taxStatus;
    private PickupDetails pickupDetails;
    private String returnAuthorityNumber;
    private String trackingStatus;
    private String manifestId;
    private ValidationResult validationResult;
    private boolean packDescAutoPopulate;
    private String ssccLinked;
    private String originalConsignmentId;
    private ServiceDetails serviceDetails;
    private String consignmentId;
    private String marketplaceId;
    private float amount;
    private String trackingNumber;
    private String sscc;
    private String id;
    private String specialInstructions;
    private ShippingCost shippingCost;
    private boolean notifySender;
    private boolean poBox;
    private boolean notifyReceiver;
    private Address sourceAddress;
    private Address destinationAddress;
    private boolean dangerousGoods;
    private List<String> customerReferences;
    private boolean readyForProcess;

    /**
     * Must be declared explicitly because the Parcel constructor removes Java's implicit
     * no-argument constructor, and Jackson creates the object through this one before applying the
     * setters.
     */
    public Shipment() {
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getManifestNo() {
        return manifestNo;
    }

    public void setManifestNo(int manifestNo) {
        this.manifestNo = manifestNo;
    }

    public ServiceProfile getServiceProfile() {
        return serviceProfile;
    }

    public void setServiceProfile(ServiceProfile serviceProfile) {
        this.serviceProfile = serviceProfile;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public Office getOffice() {
        return office;
    }

    public void setOffice(Office office) {
        this.office = office;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public boolean isTailGate() {
        return tailGate;
    }

    public void setTailGate(boolean tailGate) {
        this.tailGate = tailGate;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getManifestedDate() {
        return manifestedDate;
    }

    public void setManifestedDate(String manifestedDate) {
        this.manifestedDate = manifestedDate;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getDeliveredDate() {
        return deliveredDate;
    }

    public void setDeliveredDate(String deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public String getPurchasedDate() {
        return purchasedDate;
    }

    public void setPurchasedDate(String purchasedDate) {
        this.purchasedDate = purchasedDate;
    }

    public String getLastDocumentPrintedTime() {
        return lastDocumentPrintedTime;
    }

    public void setLastDocumentPrintedTime(String lastDocumentPrintedTime) {
        this.lastDocumentPrintedTime = lastDocumentPrintedTime;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getOriginalShipmentId() {
        return originalShipmentId;
    }

    public void setOriginalShipmentId(String originalShipmentId) {
        this.originalShipmentId = originalShipmentId;
    }

    public String getPackaging() {
        return packaging;
    }

    public void setPackaging(String packaging) {
        this.packaging = packaging;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this shipment and in whatever is later serialized or parcelled; the setters likewise keep
     * the caller's list reference.
     */
    public List<String> getOfficeTransitionHistory() {
        return officeTransitionHistory;
    }

    public void setOfficeTransitionHistory(List<String> officeTransitionHistory) {
        this.officeTransitionHistory = officeTransitionHistory;
    }

    public AppliedShippingRule getAppliedShippingRule() {
        return appliedShippingRule;
    }

    public void setAppliedShippingRule(AppliedShippingRule appliedShippingRule) {
        this.appliedShippingRule = appliedShippingRule;
    }

    public String getReasonForShipping() {
        return reasonForShipping;
    }

    public void setReasonForShipping(String reasonForShipping) {
        this.reasonForShipping = reasonForShipping;
    }

    public String getTaxStatus() {
        return taxStatus;
    }

    public void setTaxStatus(String taxStatus) {
        this.taxStatus = taxStatus;
    }

    public PickupDetails getPickupDetails() {
        return pickupDetails;
    }

    public void setPickupDetails(PickupDetails pickupDetails) {
        this.pickupDetails = pickupDetails;
    }

    public String getReturnAuthorityNumber() {
        return returnAuthorityNumber;
    }

    public void setReturnAuthorityNumber(String returnAuthorityNumber) {
        this.returnAuthorityNumber = returnAuthorityNumber;
    }

    public String getTrackingStatus() {
        return trackingStatus;
    }

    public void setTrackingStatus(String trackingStatus) {
        this.trackingStatus = trackingStatus;
    }

    public String getManifestId() {
        return manifestId;
    }

    public void setManifestId(String manifestId) {
        this.manifestId = manifestId;
    }

    public ValidationResult getValidationResult() {
        return validationResult;
    }

    public void setValidationResult(ValidationResult validationResult) {
        this.validationResult = validationResult;
    }

    public boolean isPackDescAutoPopulate() {
        return packDescAutoPopulate;
    }

    public void setPackDescAutoPopulate(boolean packDescAutoPopulate) {
        this.packDescAutoPopulate = packDescAutoPopulate;
    }

    public String getSsccLinked() {
        return ssccLinked;
    }

    public void setSsccLinked(String ssccLinked) {
        this.ssccLinked = ssccLinked;
    }

    public String getOriginalConsignmentId() {
        return originalConsignmentId;
    }

    public void setOriginalConsignmentId(String originalConsignmentId) {
        this.originalConsignmentId = originalConsignmentId;
    }

    public ServiceDetails getServiceDetails() {
        return serviceDetails;
    }

    public void setServiceDetails(ServiceDetails serviceDetails) {
        this.serviceDetails = serviceDetails;
    }

    public String getConsignmentId() {
        return consignmentId;
    }

    public void setConsignmentId(String consignmentId) {
        this.consignmentId = consignmentId;
    }

    public String getMarketplaceId() {
        return marketplaceId;
    }

    public void setMarketplaceId(String marketplaceId) {
        this.marketplaceId = marketplaceId;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getSscc() {
        return sscc;
    }

    public void setSscc(String sscc) {
        this.sscc = sscc;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public ShippingCost getShippingCost() {
        return shippingCost;
    }

    public void setShippingCost(ShippingCost shippingCost) {
        this.shippingCost = shippingCost;
    }

    public boolean isNotifySender() {
        return notifySender;
    }

    public void setNotifySender(boolean notifySender) {
        this.notifySender = notifySender;
    }

    public boolean isPoBox() {
        return poBox;
    }

    public void setPoBox(boolean poBox) {
        this.poBox = poBox;
    }

    public boolean isNotifyReceiver() {
        return notifyReceiver;
    }

    public void setNotifyReceiver(boolean notifyReceiver) {
        this.notifyReceiver = notifyReceiver;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public Address getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(Address sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public Address getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(Address destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public boolean isDangerousGoods() {
        return dangerousGoods;
    }

    public void setDangerousGoods(boolean dangerousGoods) {
        this.dangerousGoods = dangerousGoods;
    }

    public List<String> getCustomerReferences() {
        return customerReferences;
    }

    public void setCustomerReferences(List<String> customerReferences) {
        this.customerReferences = customerReferences;
    }

    public boolean isReadyForProcess() {
        return readyForProcess;
    }

    public void setReadyForProcess(boolean readyForProcess) {
        this.readyForProcess = readyForProcess;
    }

    public List<Package> getPackages() {
        return packages;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @JsonIgnore
    public Date getDateLastModifiedDate() {
        return DateFormatter.trackingTimestampToDate(lastModifiedDate);
    }

    /**
     * Same conversion for createdDate, likewise hidden so no dateCreatedDate property appears in
     * the JSON output.
     */
    @JsonIgnore
    public Date getDateCreatedDate() {
        return DateFormatter.trackingTimestampToDate(createdDate);
    }

    /**
     * Hidden from Jackson for the same reason; it counts packagings by quantity rather than
     * counting package entries.
     */
    @JsonIgnore
    public int getTotalNumberOfPackagings() {
        // Sums getQuantity over every entry, so packages with quantities 2 and 3 give 5; a null
        // list returns 0 straight away, and an empty list also leaves the total at 0.
        int numberOfPackagings = 0;
        if (packages == null) {
            return numberOfPackagings;
        }
        for (Package pack : packages) {
            numberOfPackagings += pack.getQuantity();
        }
        return numberOfPackagings;
    }

    /**
     * Reports no special contents, so the CONTENTS_FILE_DESCRIPTOR bit is never set for a
     * shipment.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor replays one for one. That
     * order differs from the declaration order: currency and manifestNo come first and description
     * only near the end. A field added, removed or moved here must change identically there, or
     * every value read after that point lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency);
        dest.writeInt(this.manifestNo);
        // writeParcelable stores the concrete class name ahead of the object's own data and writes
        // a null marker for a null reference, so unset nested objects come back as null.
        dest.writeParcelable(this.serviceProfile, flags);
        dest.writeParcelable(this.company, flags);
        dest.writeParcelable(this.office, flags);
        dest.writeString(this.createdDate);
        // Each boolean flag goes out as a single byte, 1 for true and 0 for false; the constructor
        // maps any non-zero byte back to true.
        dest.writeByte(this.tailGate ? (byte) 1 : (byte) 0);
        dest.writeString(this.lastModifiedDate);
        dest.writeString(this.manifestedDate);
        dest.writeString(this.bookingDate);
        dest.writeString(this.bookingStatus);
        dest.writeString(this.packaging);
        dest.writeParcelable(this.user, flags);
        // writeStringList records the size and then each string, and writes a null list as size
        // -1, which createStringArrayList turns back into null rather than an empty list.
        dest.writeStringList(this.officeTransitionHistory);
        dest.writeParcelable(this.appliedShippingRule, flags);
        dest.writeString(this.reasonForShipping);
        dest.writeString(this.taxStatus);
        dest.writeParcelable(this.pickupDetails, flags);
        dest.writeString(this.returnAuthorityNumber);
        dest.writeString(this.trackingStatus);
        dest.writeString(this.manifestId);
        dest.writeParcelable(this.validationResult, flags);
        dest.writeByte(this.packDescAutoPopulate ? (byte) 1 : (byte) 0);
        dest.writeString(this.ssccLinked);
        dest.writeParcelable(this.serviceDetails, flags);
        dest.writeString(this.consignmentId);
        dest.writeFloat(this.amount);
        dest.writeString(this.trackingNumber);
        dest.writeString(this.sscc);
        dest.writeString(this.specialInstructions);
        dest.writeByte(this.notifySender ? (byte) 1 : (byte) 0);
        dest.writeByte(this.poBox ? (byte) 1 : (byte) 0);
        dest.writeByte(this.notifyReceiver ? (byte) 1 : (byte) 0);
        // writeTypedList writes each element through its own writeToParcel without a class name,
        // so the reader must name the element type through Item.CREATOR; a null list reads back as
        // null.
        dest.writeTypedList(this.items);
        dest.writeParcelable(this.sourceAddress, flags);
        dest.writeParcelable(this.destinationAddress, flags);
        dest.writeByte(this.dangerousGoods ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.customerReferences);
        dest.writeByte(this.readyForProcess ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.packages);
        dest.writeString(this.id);
        dest.writeString(this.description);
        dest.writeString(this.deliveredDate);
        dest.writeString(this.purchasedDate);
        dest.writeString(this.lastDocumentPrintedTime);
        dest.writeString(this.originalShipmentId);
        dest.writeString(this.originalConsignmentId);
        dest.writeString(this.marketplaceId);
        // shippingCost is written last and read last, so new fields appended after it on both
        // sides leave every earlier position unchanged.
        dest.writeParcelable(this.shippingCost, flags);
    }

    /**
     * Rebuilds a shipment by reading values in exactly the order writeToParcel wrote them; CREATOR
     * calls it, and being protected lets subclasses chain to it.
     */
    protected Shipment(Parcel in) {
        this.currency = in.readString();
        this.manifestNo = in.readInt();
        // Each readParcelable gets the class loader of the expected type so the class name stored
        // in the parcel can be resolved; both addresses use Address's loader.
        this.serviceProfile = in.readParcelable(ServiceProfile.class.getClassLoader());
        this.company = in.readParcelable(Company.class.getClassLoader());
        this.office = in.readParcelable(Office.class.getClassLoader());
        this.createdDate = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written for this flag.
        this.tailGate = in.readByte() != 0;
        this.lastModifiedDate = in.readString();
        this.manifestedDate = in.readString();
        this.bookingDate = in.readString();
        this.bookingStatus = in.readString();
        this.packaging = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.officeTransitionHistory = in.createStringArrayList();
        this.appliedShippingRule = in.readParcelable(AppliedShippingRule.class.getClassLoader());
        this.reasonForShipping = in.readString();
        this.taxStatus = in.readString();
        this.pickupDetails = in.readParcelable(PickupDetails.class.getClassLoader());
        this.returnAuthorityNumber = in.readString();
        this.trackingStatus = in.readString();
        this.manifestId = in.readString();
        this.validationResult = in.readParcelable(ValidationResult.class.getClassLoader());
        this.packDescAutoPopulate = in.readByte() != 0;
        this.ssccLinked = in.readString();
        this.serviceDetails = in.readParcelable(ServiceDetails.class.getClassLoader());
        this.consignmentId = in.readString();
        // Read with readFloat to match writeFloat; reading a different width here would misalign
        // every field that follows.
        this.amount = in.readFloat();
        this.trackingNumber = in.readString();
        this.sscc = in.readString();
        this.specialInstructions = in.readString();
        this.notifySender = in.readByte() != 0;
        this.poBox = in.readByte() != 0;
        this.notifyReceiver = in.readByte() != 0;
        // createTypedArrayList needs the element CREATOR because writeTypedList stored no class
        // names; it returns a new list, or null when the list was written as null.
        this.items = in.createTypedArrayList(Item.CREATOR);
        this.sourceAddress = in.readParcelable(Address.class.getClassLoader());
        this.destinationAddress = in.readParcelable(Address.class.getClassLoader());
        this.dangerousGoods = in.readByte() != 0;
        this.customerReferences = in.createStringArrayList();
        this.readyForProcess = in.readByte() != 0;
        this.packages = in.createTypedArrayList(Package.CREATOR);
        this.id = in.readString();
        this.description = in.readString();
        this.deliveredDate = in.readString();
        this.purchasedDate = in.readString();
        this.lastDocumentPrintedTime = in.readString();
        this.originalShipmentId = in.readString();
        this.originalConsignmentId = in.readString();
        this.marketplaceId = in.readString();
        this.shippingCost = in.readParcelable(ShippingCost.class.getClassLoader());
    }

    /**
     * Android finds this static field by the exact name CREATOR when unparcelling a Shipment.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Parcelable.Creator<Shipment> CREATOR = new Parcelable.Creator<Shipment>() {
        @Override
        public Shipment createFromParcel(Parcel source) {
            return new Shipment(source);
        }

        @Override
        public Shipment[] newArray(int size) {
            return new Shipment[size];
        }
    };
}
