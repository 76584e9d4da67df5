/*
 * Feeds hand-built GraphQL errors through ErrorMapperKt.mapErrors and hand-built HTTP error lists
 * through ApiErrorsList.toLmgApiException, then checks the class of each exception that comes
 * back. One helper builds the GraphQL errors. It nests a message id, a validator and error codes
 * under extensions.exception, and the mapper reads that shape. A plain error without the nesting
 * checks the fallback. The HTTP cases check that the first entry of a list decides the exception,
 * and that an empty list throws MappingException instead of mapping.
 */
package com.welbeto.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Error;
import com.welbeto.common.exceptions.InvalidIntegrationKeyException;
import com.welbeto.common.exceptions.LmgApiException;
import com.welbeto.common.exceptions.SessionExpiredException;
import com.welbeto.common.exceptions.TransitionStateChangedException;
import com.welbeto.common.exceptions.TransitionValidationFailureException;
import com.welbeto.common.exceptions.TransitionValidationLocationFailureException;
import com.welbeto.common.exceptions.TransitionValidationLocationLowAccuracyException;
import com.welbeto.common.exceptions.TransitionValidationPinFailureException;
import com.welbeto.common.exceptions.UnknownApiException;
import com.welbeto.data.graphql.ErrorMapperKt;
import com.welbeto.data.mapper.MappingException;
import com.welbeto.remotedata.model.ApiError;
import com.welbeto.remotedata.model.ApiErrorsList;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** GraphQL errors and HTTP error bodies become the SDK's exceptions. */
public class ErrorMappingTest {
    /**
     * Builds an Error whose extensions map holds exception.messageId and exception.context with
     * validator and errorCodes.
     */
    private static Error error(String messageId, String validator, List<String> errorCodes) {
        // A HashMap holds the context because Map.of throws on null values, and most cases pass
        // null for the validator, the error codes or both.
        Map<String, Object> context = new java.util.HashMap<>();
        context.put("validator", validator);
        context.put("errorCodes", errorCodes);
        Map<String, Object> exception = Map.of("messageId", messageId, "context", context);
        return new Error("failed", Collections.emptyList(), Map.of("extensions", Map.of("exception", exception)));
    }

    @Test
    public void transitionErrorsMapByMessageIdAndValidator() {
        // The assertions below read the results by index, so they rely on one exception per input
        // error, in input order.
        List<LmgApiException> mapped = ErrorMapperKt.mapErrors(List.of(
                error("18-67-002", null, null),
                error("18-67-007", null, null),
                error("18-67-005", "pin:valid", null),
                error("18-67-005", "location:nearby", List.of("07-01-01")),
                error("18-67-005", "location:nearby", List.of("07-01-02")),
                error("18-67-005", "other", null),
                new Error("plain", Collections.emptyList(), Collections.emptyMap())));

        // The first two errors map by message id alone; their null validator and codes play no
        // part.
        assertEquals(TransitionStateChangedException.class, mapped.get(0).getClass());
        assertEquals(TransitionValidationFailureException.class, mapped.get(1).getClass());
        // One message id maps four ways: by the validator, and for location:nearby further by the
        // error code in the context list, so only the code tells the low-accuracy case from the
        // plain location failure.
        assertEquals(TransitionValidationPinFailureException.class, mapped.get(2).getClass());
        assertEquals(TransitionValidationLocationLowAccuracyException.class, mapped.get(3).getClass());
        assertEquals(TransitionValidationLocationFailureException.class, mapped.get(4).getClass());
        // A validator the mapper does not know falls back to the general validation failure rather
        // than to an unknown error.
        assertEquals(TransitionValidationFailureException.class, mapped.get(5).getClass());
        // An error with no extensions at all still maps, to UnknownApiException, rather than being
        // dropped or throwing.
        assertEquals(UnknownApiException.class, mapped.get(6).getClass());
    }

    @Test
    public void httpErrorBodiesMapByTheFirstMessageId() throws Throwable {
        Throwable cause = new RuntimeException();
        assertTrue(new ApiErrorsList(List.of(new ApiError("bad key", "InvalidIntegrationKey", "09-65-005", 401)))
                .toLmgApiException(cause) instanceof InvalidIntegrationKeyException);
        // The session-expired entry comes first, so it decides the exception even though an
        // invalid-key entry follows it.
        assertTrue(new ApiErrorsList(List.of(new ApiError("expired", "SessionExpired", "09-65-002", 401),
                new ApiError("bad key", "InvalidIntegrationKey", "09-65-005", 401)))
                .toLmgApiException(cause) instanceof SessionExpiredException);
        // A message id with no dedicated exception maps to UnknownApiException.
        assertTrue(new ApiErrorsList(List.of(new ApiError("other", "Other", "01-00-000", 400)))
                .toLmgApiException(cause) instanceof UnknownApiException);
        // An empty list has no first message id, so toLmgApiException must throw MappingException;
        // if it returns, the AssertionError fails the test, and the catch does not swallow it.
        try {
            new ApiErrorsList(Collections.emptyList()).toLmgApiException(cause);
            throw new AssertionError("an empty error list must not map");
        } catch (MappingException expected) {
            // no error to map
        }
    }
}
