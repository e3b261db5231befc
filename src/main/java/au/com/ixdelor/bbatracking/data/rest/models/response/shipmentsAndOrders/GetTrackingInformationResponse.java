/*
 * Carries one tracking lookup result: carrier, service and status fields, the event and history
 * lists, source and destination details, and any error text. Jackson fills it from the
 * search-tracking reply, and Parcelable lets it pass between Android components, with the Parcel
 * constructor reading fields in exactly the order writeToParcel writes them. Helper methods sort
 * the event and history lists in place, newest first, and derive map points, the last event's
 * status and its date.
 */
package au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.ixdelor.bbatracking.domain.model.carrierManagement.TrackingEvent;
import au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders.History;
import au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders.SourceDetail;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Unknown JSON fields are ignored. The Parcelable form covers every field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GetTrackingInformationResponse implements Parcelable{

    private String carrierId;
    private String serviceId;
    private String trackingUrl;
    private String trackingNumber;
    private String status;
    private boolean trackingDisabled;
    private List<TrackingEvent> trackingEvents;
    private List<History> history;
    private SourceDetail source;
    private SourceDetail destination;
    private String error;
    private String message;

    /**
     * Jackson needs this no-argument constructor to create the object before calling the setters.
     */
    public GetTrackingInformationResponse(){}

    /**
     * The read order must match writeToParcel exactly.
     */
    protected GetTrackingInformationResponse(Parcel in) {
        carrierId = in.readString();
        serviceId = in.readString();
        trackingUrl = in.readString();
        trackingNumber = in.readString();
        status = in.readString();
        // The boolean is carried as one byte, 1 for true and 0 for false, matching writeToParcel.
        trackingDisabled = in.readByte() != 0;
        // A list written as null by writeTypedList comes back as null, so null lists survive the
        // round trip.
        trackingEvents = in.createTypedArrayList(TrackingEvent.CREATOR);
        history = in.createTypedArrayList(History.CREATOR);
        // SourceDetail's class loader lets readParcelable find its CREATOR; a null written by
        // writeParcelable reads back as null.
        source = in.readParcelable(SourceDetail.class.getClassLoader());
        destination = in.readParcelable(SourceDetail.class.getClassLoader());
        error = in.readString();
        message = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<GetTrackingInformationResponse> CREATOR = new Creator<GetTrackingInformationResponse>() {
        @Override
        public GetTrackingInformationResponse createFromParcel(Parcel in) {
            return new GetTrackingInformationResponse(in);
        }

        @Override
        public GetTrackingInformationResponse[] newArray(int size) {
            return new GetTrackingInformationResponse[size];
        }
    };

    public List<History> getHistory() {
        return history;
    }

    public void setHistory(List<History> history) {
        this.history = history;
    }

    public SourceDetail getDestination() {
        return destination;
    }

    public void setDestination(SourceDetail destination) {
        this.destination = destination;
    }

    public SourceDetail getSource() {
        return source;
    }

    public void setSource(SourceDetail source) {
        this.source = source;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public List<TrackingEvent> getTrackingEvents() {
        return trackingEvents;
    }

    public void setTrackingEvents(List<TrackingEvent> trackingEvents) {
        this.trackingEvents = trackingEvents;
    }

    public void sortTrackingEventsByLatestDate(){
        if(trackingEvents != null && !trackingEvents.isEmpty()) {
            // compare(rhs, lhs) reverses natural Date order, so an event at 10:00 sorts before one
            // at 09:00; a null timestamp makes compareTo throw NullPointerException.
            Collections.sort(trackingEvents, new Comparator<TrackingEvent>() {
                @Override
                public int compare(TrackingEvent lhs, TrackingEvent rhs) {
                    return rhs.getTimestampDate().compareTo(lhs.getTimestampDate());
                }
            });
        }
    }

    public void sortHistorysByLatestDate(){
        if(history != null && !history.isEmpty()) {
            // Same newest-first reversal as the event sort, keyed on each History date.
            Collections.sort(history, new Comparator<History>() {
                @Override
                public int compare(History lhs, History rhs) {
                    return rhs.getDate().compareTo(lhs.getDate());
                }
            });
        }
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * JsonIgnore stops Jackson treating this derived getter as a property when serialising.
     */
    @JsonIgnore
    public List<LatLng> getLocationList() {
        // The result is always two points, source first and destination second; both must be
        // non-null or this throws.
        List<LatLng> latLngList = new ArrayList<>(0);
        latLngList.add(new LatLng(source.getLatitude(), source.getLongitude()));
        latLngList.add(new LatLng(destination.getLatitude(), destination.getLongitude()));
        return latLngList;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isTrackingDisabled() {
        return trackingDisabled;
    }

    public void setTrackingDisabled(boolean trackingDisabled) {
        this.trackingDisabled = trackingDisabled;
    }

    @JsonIgnore
    public String getTrackingStatus(){
        // Takes the status of the last event in the list's current order, for example index 2 of
        // three events; the list must be non-null and non-empty.
        return trackingEvents.get(trackingEvents.size()-1).getStatus();
    }

    @JsonIgnore
    public Date getLatestUpdateDate(){
        // Same last-element rule as getTrackingStatus, returning that event's timestamp.
        return trackingEvents.get(trackingEvents.size()-1).getTimestampDate();
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carrierId);
        dest.writeString(serviceId);
        dest.writeString(trackingUrl);
        dest.writeString(trackingNumber);
        dest.writeString(status);
        dest.writeByte((byte) (trackingDisabled ? 1 : 0));
        dest.writeTypedList(trackingEvents);
        dest.writeTypedList(history);
        // The flags are passed on so the nested SourceDetail writes see the same context.
        dest.writeParcelable(source, flags);
        dest.writeParcelable(destination, flags);
        dest.writeString(error);
        dest.writeString(message);
    }
}
