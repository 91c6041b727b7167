/*
 * Fills two static maps when the class loads. ErrorCodes.putMessages registers the default
 * messages for two review error codes, and errorNames then gets a name for each of those codes.
 */
package app.review;

import java.util.HashMap;
import java.util.Map;

import app.maps.ErrorCodes;

/**
 * Mappings of error codes to their corresponding names and default messages.
 */
public final class ReviewErrorCodes {

    /**
     * Keyed by numeric error code and filled only in the static initializer below.
     */
    public static final Map<Integer, String> errorMessages = new HashMap<>();
    public static final Map<Integer, String> errorNames = new HashMap<>();

    static {
        Integer notFoundCode = -1;
        Integer invalidRequestCode = ErrorCodes.putMessages(
                (HashMap) errorMessages,
                notFoundCode,
                "The Play Store app is either not installed or not the official version.",
                -2,
                "Call first requestReviewFlow to get the ReviewInfo.");
        errorNames.put(notFoundCode, "PLAY_STORE_NOT_FOUND");
        errorNames.put(invalidRequestCode, "INVALID_REQUEST");
    }
}
