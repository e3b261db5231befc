package au.com.ixdelor.bbatracking.data.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

/**
 * Converts a parameter object's fields into a key/value map for HTTP requests, keeping only fields
 * with a value.
 */
public class RequestParameterMapper {

    /**
     * Method for mapping the request parameter object to a key/value pair ready
     * for the HTTP request. Empty values are left out.
     *
     * @param requestParameter Object container that holds parameters for the API
     * @return Parameterised object for use in the API
     */
    public static Map<String, Object> mapParameters(Object requestParameter) {
        ObjectMapper mapper = new ObjectMapper();
        // NON_EMPTY drops null fields, empty strings and empty collections, so unset parameters
        // never appear as keys in the map.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
        return mapper.convertValue(requestParameter, new TypeReference<Map<String, Object>>() {
        });
    }


    /**
     * Method for mapping the request parameter object to a key/value pair ready
     * for the HTTP request. Empty values are left out.
     *
     * @param requestParameter Object container that holds parameters for the API
     * @return Parameterised object for use in the API
     */
    public static Map<String, String> mapParametersString(Object requestParameter) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
        // Every value must be convertible to a String; a nested object here makes convertValue
        // throw IllegalArgumentException.
        return mapper.convertValue(requestParameter, new TypeReference<Map<String, String>>() {
        });
    }

}
