package au.com.ixdelor.bbatracking.domain.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * The server's JSON error body. A body that is not JSON throws, and a body without "message" gives
 * a null message.
 */
public class ErrorResponse {

    private String message;

    public ErrorResponse(String errorBody) throws IOException {
        message = new ObjectMapper().readTree(errorBody).path("message").asText(null);
    }

    public String getMessage() {
        return message;
    }
}
