/*
 * Checks how RequestParameterMapper turns request parameter objects into maps. mapParametersString
 * keeps a non-empty field under its field name and drops an empty one. mapParameters gives an
 * authorization request OAuth-style keys and fills in only the values that the chosen grant type
 * needs.
 */
package au.com.ixdelor.bbatracking.data.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import au.com.ixdelor.bbatracking.data.rest.models.request.CarrierManagement.GetDecodedShipmentParams;
import au.com.ixdelor.bbatracking.data.rest.models.request.authorization.AuthorizationParams;
import au.com.ixdelor.bbatracking.util.strings.AuthorizationStrings;

import org.junit.Test;

import java.util.Map;

public class RequestParameterMapperTest {

    @Test
    public void mapsParametersToStringsLeavingEmptyValuesOut() {
        // Map equality fails on any extra or missing key, so exactly one entry, decodedTexts, must
        // come out.
        assertEquals(Map.of("decodedTexts", "]C1CN100003"),
                RequestParameterMapper.mapParametersString(new GetDecodedShipmentParams("]C1CN100003")));
        // An empty decodedTexts value gives an empty map, not a key holding an empty string.
        assertTrue(RequestParameterMapper.mapParametersString(new GetDecodedShipmentParams("")).isEmpty());
    }

    @Test
    public void tokenRequestCarriesOAuthNamesAndOnlyTheGrantsValues() {
        AuthorizationParams password = new AuthorizationParams();
        password.setGrantType(AuthorizationStrings.grantTypePassword);
        // The password grant must give exactly these four entries, with the credentials and scope
        // taken from AuthorizationStrings.
        assertEquals(Map.of("grant_type", "password", "username", AuthorizationStrings.username,
                        "password", AuthorizationStrings.password, "scope", AuthorizationStrings.scope),
                RequestParameterMapper.mapParameters(password));

        AuthorizationParams refresh = new AuthorizationParams();
        refresh.setGrantType(AuthorizationStrings.grantTypeRefresh);
        refresh.setRefreshToken("refresh-1");
        // For the refresh grant this test checks only grant_type and refresh_token, not the rest
        // of the map.
        Map<String, Object> query = RequestParameterMapper.mapParameters(refresh);
        assertEquals("refresh_token", query.get("grant_type"));
        assertEquals("refresh-1", query.get("refresh_token"));
    }
}
