/*
 * Holds the decoded text for a decoded shipment lookup; NON_EMPTY makes Jackson omit the field
 * when it is null or an empty string.
 */
package au.com.ixdelor.bbatracking.data.rest.models.request.CarrierManagement;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class GetDecodedShipmentParams {

    private String decodedTexts;

    public GetDecodedShipmentParams(String decodedTexts) {
        this.decodedTexts = decodedTexts;
    }

    public String getDecodedTexts() {
        return decodedTexts;
    }

    public void setDecodedTexts(String decodedTexts) {
        this.decodedTexts = decodedTexts;
    }
}
