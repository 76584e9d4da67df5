/*
 * Sends GraphQL-style JSON requests to a running Backend over HTTP and checks the status codes and
 * reply text that the SDK's jobs depend on. One Backend is started before the first test and
 * stopped after the last, so every test talks to the same server and whatever it records persists
 * across tests. Each test first gets its own session token through token(), then posts through
 * post() and matches substrings or exact JSON in the replies.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** The stand-in's own rules that the SDK jobs rest on: auth errors, paging, redemption. */
public class BackendTest {
    private static Backend backend;
    private static final HttpClient http = HttpClient.newHttpClient();

    @BeforeClass
    public static void start() {
        backend = Backend.start(0);
    }

    @AfterClass
    public static void stop() {
        backend.stop();
    }

    /**
     * Only double quotes in query are escaped, while variables is pasted in as is and must already
     * be valid JSON text; for example query a "b" with variables {} becomes {"query":"a
     * \"b\"","variables":{}}. A null key or token leaves that header off.
     */
    private static HttpResponse<String> post(String url, String key, String token, String query, String variables) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url))
                .POST(HttpRequest.BodyPublishers.ofString("{\"query\":\"" + query.replace("\"", "\\\"") + "\",\"variables\":" + variables + "}"));
        if (key != null) request.header("X-Integration-Write-Key", key);
        if (token != null) request.header("X-Session-Token", token);
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static String token() throws Exception {
        String body = post(backend.getAuthUrl(), "weltaza-local-key", null,
                "mutation CreateSession { createSession { token } }", "{}").body();
        // Pulls the token value out of the reply; when the pattern does not match, replaceAll
        // returns the whole body unchanged, and the dots do not cross line breaks, so this relies
        // on a one-line reply.
        return body.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
    }

    @Test
    public void unknownKeysAndTokensGetTheErrorsTheSdkMaps() throws Exception {
        HttpResponse<String> badKey = post(backend.getAuthUrl(), "nope", null, "mutation CreateSession { createSession { token } }", "{}");
        assertEquals(401, badKey.statusCode());
        assertTrue(badKey.body().contains("\"messageId\":\"09-65-005\""));

        HttpResponse<String> badToken = post(backend.getApiUrl(), "weltaza-local-key", "stale", "query { collection(collectionId: \"col-coffee\") { name } }", "{}");
        assertEquals(401, badToken.statusCode());
        assertTrue(badToken.body().contains("\"messageId\":\"09-65-002\""));
    }

    @Test
    public void feedsPageByCursor() throws Exception {
        String token = token();
        String query = "query CollectionList($limit: Int, $cursor: String) { collectionFeed(limit: $limit, cursor: $cursor) { cursor { next previous } collections { id } } }";
        // With limit 1 each page holds one collection: the first page reports next cursor "1" and
        // no previous, and passing cursor "1" returns the second collection with previous "0" and
        // next null, so the feed ends after two.
        String first = post(backend.getApiUrl(), "weltaza-local-key", token, query, "{\"limit\":1}").body();
        assertTrue(first, first.contains("\"next\":\"1\",\"previous\":null") && first.contains("col-coffee"));
        String second = post(backend.getApiUrl(), "weltaza-local-key", token, query, "{\"limit\":1,\"cursor\":\"1\"}").body();
        assertTrue(second, second.contains("\"next\":null,\"previous\":\"0\"") && second.contains("col-weekend"));
    }

    @Test
    public void redemptionChecksThePinAndCountsTheLimit() throws Exception {
        String token = token();
        String mutation = "mutation RedeemOffer($args: String!) { transitionOfferState(offerId: \"off-bean-latte\", locationId: \"loc-bean-downtown\","
                + " currentState: \"default\", transitionIndex: 0, clientArgs: $args) { name type transitions { index } } }";
        // clientArgs is a JSON string inside the JSON variables, hence the doubled escaping: the
        // backend receives args as the text {"pin":"0000"}. The refusal names the pin:valid
        // validator.
        String wrong = post(backend.getApiUrl(), "weltaza-local-key", token, mutation, "{\"args\":\"{\\\"pin\\\":\\\"0000\\\"}\"}").body();
        assertTrue(wrong, wrong.contains("\"messageId\":\"18-67-005\"") && wrong.contains("\"validator\":\"pin:valid\""));

        String right = post(backend.getApiUrl(), "weltaza-local-key", token, mutation, "{\"args\":\"{\\\"pin\\\":\\\"2468\\\"}\"}").body();
        assertTrue(right, right.contains("\"name\":\"redeemed\""));

        String status = post(backend.getApiUrl(), "weltaza-local-key", token,
                "query { offerStatus(offerId: \"off-bean-latte\", locationId: \"loc-bean-downtown\") { redeemable reason limitDetails { perProfile { total used } } } }", "{}").body();
        // The refused pin is not counted: after one wrong and one right attempt the per-profile
        // limit shows 1 used of 1, and the offer is no longer redeemable.
        assertTrue(status, status.contains("\"redeemable\":false,\"reason\":\"LIMIT_REACHED_PL\"") && status.contains("\"total\":1,\"used\":1"));
    }

    @Test
    public void aPunchCardIsJoinedPunchedToReadyThenClaimedAndStartsAgain() throws Exception {
        String token = token();
        String state = "query { offerState(offerId: \"off-climb-day\", locationId: \"loc-climb\") { type meta { progressCurrent progressTotal } transitions { targetType } } }";
        String feed = "query Feed($stateTypes: [String!]) { businessFeed { businesses { id offers(stateTypes: $stateTypes) { id } } } }";
        String before = post(backend.getApiUrl(), "weltaza-local-key", token, state, "{}").body();
        assertTrue(before, before.contains("\"type\":\"default\"") && before.contains("\"transitions\":[]"));

        post(backend.getApiUrl(), "weltaza-local-key", token, "mutation { createOfferBookmark(offerId: \"off-climb-day\") }", "{}");
        String joined = post(backend.getApiUrl(), "weltaza-local-key", token, state, "{}").body();
        // Bookmarking joins the card: it moves to progress at 0 of 5 with one transition whose
        // target is progress again.
        assertTrue(joined, joined.contains("\"type\":\"progress\",\"meta\":{\"progressCurrent\":0,\"progressTotal\":5},\"transitions\":[{\"targetType\":\"progress\"}]"));
        String inProgress = post(backend.getApiUrl(), "weltaza-local-key", token, feed, "{\"stateTypes\":[\"progress\"]}").body();
        // An exact match, so field order and the absence of whitespace in the reply matter; only
        // the climbing gym's card is in progress.
        assertEquals(inProgress, "{\"data\":{\"businessFeed\":{\"businesses\":[{\"id\":\"biz-climb\",\"offers\":[{\"id\":\"off-climb-day\"}]}]}}}", inProgress);

        // Each punch passes progress as the current state and takes transition 0; after the fifth,
        // progressCurrent equals progressTotal and the card reports ready with a single transition
        // to redeemed.
        for (int punch = 1; punch <= 5; punch++) {
            punch(token, "progress");
        }
        String ready = post(backend.getApiUrl(), "weltaza-local-key", token, state, "{}").body();
        assertTrue(ready, ready.contains("\"type\":\"ready\",\"meta\":{\"progressCurrent\":5,\"progressTotal\":5},\"transitions\":[{\"targetType\":\"redeemed\"}]"));
        String earned = post(backend.getApiUrl(), "weltaza-local-key", token, feed, "{\"stateTypes\":[\"ready\"]}").body();
        assertTrue(earned, earned.contains("biz-climb") && !earned.contains("biz-bean"));

        String claimed = punch(token, "ready");
        assertTrue(claimed, claimed.contains("\"type\":\"redeemed\",\"meta\":{\"progressCurrent\":0,\"progressTotal\":5}"));
    }

    /**
     * from must name the card's current state, and transitionIndex 0 takes the first transition
     * listed for it; returns the raw reply body.
     */
    private static String punch(String token, String from) throws Exception {
        return post(backend.getApiUrl(), "weltaza-local-key", token, "mutation { transitionOfferState(offerId: \"off-climb-day\", locationId: \"loc-climb\","
                + " currentState: \"" + from + "\", transitionIndex: 0, clientArgs: \"{}\") { type meta { progressCurrent progressTotal } } }", "{}").body();
    }
}
