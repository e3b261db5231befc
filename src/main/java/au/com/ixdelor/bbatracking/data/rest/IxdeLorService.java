/*
 * Declares the Retrofit endpoints, each returning a Call that the caller executes. RetrofitClient
 * builds this same interface against either the authorization base URL or the API base URL, so
 * which server a call reaches depends on the RequestType used. Paths are relative and resolve
 * against that base URL.
 */
package au.com.ixdelor.bbatracking.data.rest;

import au.com.ixdelor.bbatracking.data.rest.models.response.authorization.AuthorizationResponse;
import au.com.ixdelor.bbatracking.data.rest.models.response.carrierManagement.GetDecodedShipmentDetailResponse;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.FindShipmentResponse;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.GetTrackingInformationResponse;
import au.com.ixdelor.bbatracking.domain.model.carrierManagement.LocationDetails;
import au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders.Shipment;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IxdeLorService {
    /**
     * The options travel in the query string, not in a request body.
     */
    @POST("token")
    Call<AuthorizationResponse> getAuthorization(@QueryMap Map<String, Object> options);

    @GET("shipment/admin/shipment/search")
    Call<FindShipmentResponse> getFindShipment(@QueryMap Map<String, Object> options);


    @GET("shipment/shipment/search-tracking")
    Call<GetTrackingInformationResponse> getTrackingInformation(@Query("item") String item);

    /**
     * Retrofit URL-encodes the tracking number into the path segment.
     */
    @GET("carrier/admin/tracking/coordinates/{trackingNumber}")
    Call<LocationDetails> getDriverDirectLocation(@Path("trackingNumber") String trackingNumber);


    /**
     * As with the token call, the options are sent as query parameters.
     */
    @POST("carrier/admin/decodedShipmentDetail")
    Call<GetDecodedShipmentDetailResponse> getDecodedShipmentResponse(@QueryMap Map<String, Object> options);

    /**
     * The Jackson converter serialises the tracking IDs as a JSON array body.
     */
    @POST("shipment/shipment/trackings")
    Call<List<Shipment>> getPublicTrackings(@Body List<String> trackingIds);


}
