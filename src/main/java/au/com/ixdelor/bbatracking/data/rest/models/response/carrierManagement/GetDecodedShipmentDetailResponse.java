/*
 * Jackson target for the decoded shipment detail reply, holding tracking number, consignment
 * number and carrier id. Unknown JSON fields are skipped instead of failing the parse, and null
 * fields are left out when serialised.
 */
package au.com.ixdelor.bbatracking.data.rest.models.response.carrierManagement;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GetDecodedShipmentDetailResponse {


    private String trackingNumber;
    private String consignmentNumber;
    private String carrierId;

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getConsignmentNumber() {
        return consignmentNumber;
    }

    public void setConsignmentNumber(String consignmentNumber) {
        this.consignmentNumber = consignmentNumber;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }
}
