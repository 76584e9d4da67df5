/*
 * Reads IDs and campaign data out of deep-link URL strings with regular expressions. isSupported
 * is a coarse keyword gate. The offer and venue getters share one match after /offer/, /offers/ or
 * /deal/, which is split on underscores. The market and loop getters share one match after
 * /deals/, which is split on slashes. The place, venues and find forms have their own patterns,
 * and each ID getter returns null when its pattern does not match.
 */
package com.weltaza.weltaza.utils;

import android.net.Uri;

import com.weltaza.weltaza.react.domain.Campaign;

import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeepLinkingParser {

    public Boolean isSupported(String urlString) {
        // These are plain substring tests anywhere in the string, so deals passes through deal,
        // and a keyword in the host or query also counts.
        String[] strings = new String[] {"deal","offer","venues","place","settings","find","nearby","wallet","community"};
        for (String string : strings) {
            if (urlString.contains(string)) {
                return true;
            }
        }
        return false;
    }

    public String extractPath(Uri uri) {
        List<String> paths = uri.getPathSegments();
        // Returns the first path segment, for example deal for the path /deal/12_34, or null when
        // the path is empty.
        if (paths.size() == 0) {
            return null;
        }
        return paths.get(0);
    }

    public String extractOfferID(String urlString) {
        String[] comps = extractOfferAndVenueIds(urlString);
        String offerID = null;
        // Example: /offer/12_34?src=x matches 12_34, which splits to [12, 34], so the offer is 12;
        // a match with no text still yields one empty string, giving an empty ID rather than null.
        if (comps != null && comps.length >= 1) {
            offerID = comps[0];
        }
        return offerID;
    }

    public String extractVenueID(String urlString) {

        // Once place or venues appears anywhere, the offer fallback is skipped, so a URL without a
        // /place/ or /venues/ segment gives null here.
        if (urlString.contains("place") || urlString.contains("venues")) {

            // The ID ends at the next slash, question mark or end of input: /venues/77/menu gives
            // 77.
            String pattern = "(?<=\\/place\\/|\\/venues\\/).*?(?=\\/|\\?|$)";
            Pattern r = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
            Matcher m = r.matcher(urlString);
            if (!m.find()) {
                return null;
            }
            return m.group(0);
        } else {

            String[] comps = extractOfferAndVenueIds(urlString);
            String venueID = null;
            // The venue is the second underscore part of the offer match, so 12_34 gives 34 and a
            // plain 12 gives null.
            if (comps != null && comps.length >= 2) {
                venueID = comps[1];
            }
            return venueID;
        }
    }

    public String extractMarketID(String urlString) {
        String[] comps = extractMarketAndLoopIds(urlString);
        String marketID = null;
        // Example: /deals/5/9?x=1 matches 5/9, which splits to [5, 9], so the market is 5 and the
        // loop is 9.
        if (comps != null && comps.length >= 1) {
            marketID = comps[0];
        }
        return marketID;
    }

    public String extractLoopID(String urlString) {

        if (urlString.contains("find")) {
            // Unlike the deals form, this keeps every slash up to the query or the end, so
            // /find/a/b gives a/b.
            String pattern = "(?<=\\/find\\/).*?(?=\\?|$)";
            Pattern r = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
            Matcher m = r.matcher(urlString);
            if (!m.find()) {
                return null;
            }
            return m.group(0);
        } else {
            String[] comps = extractMarketAndLoopIds(urlString);
            String loopID = null;
            if (comps != null && comps.length >= 2) {
                loopID = comps[1];
            }
            return loopID;
        }
    }

    private String[] extractOfferAndVenueIds(String urlString) {
        // Each lookbehind needs its segment to be followed by a slash, so /deals/ is not taken as
        // /deal/; the lazy match stops at the first question mark or at the end.
        String pattern = "(?<=\\/offers\\/|\\/deal\\/|\\/offer\\/).*?(?=\\?|$)";
        Pattern r = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher m = r.matcher(urlString);
        if (!m.find()) {
            return null;
        }
        String matchedItem = m.group(0);
        // String.split drops trailing empty strings, so 12_ gives just [12] and no venue.
        String[] split = matchedItem.split("_");
        return split;
    }

    private String[] extractMarketAndLoopIds(String urlString) {
        String pattern = "(?<=\\/deals\\/).*?(?=\\?|$)";
        Pattern r = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher m = r.matcher(urlString);
        if (!m.find()) {
            return null;
        }
        String matchedText = m.group(0);
        String[] split = matchedText.split("/");
        return split;
    }

    public Campaign extractCampaign(String urlString) {
        String query = null;
        try {
            // java.net.URL only accepts schemes it has a handler for, so a custom app scheme
            // throws here and the method returns null.
            URL url = new URL(urlString);
            query = url.getQuery();
            // A URL with no query makes getQuery return null, so this throws and the catch returns
            // null; values are used as written, without URL decoding.
            String[] pairs = query.split("&");

            Campaign.CampaignBuilder campaignBuilder = new Campaign.CampaignBuilder();
            for (String pair : pairs) {
                // A utm key with no equals sign makes strings[1] throw, and the whole campaign
                // becomes null; keys other than the four utm ones are ignored.
                String[] strings = pair.split("=");
                if (strings[0].equals("utm_medium")) {
                    campaignBuilder.withMedium(strings[1]);
                }
                if (strings[0].equals("utm_source")) {
                    campaignBuilder.withSource(strings[1]);
                }
                if (strings[0].equals("utm_content")) {
                    campaignBuilder.withContent(strings[1]);
                }
                if (strings[0].equals("utm_campaign")) {
                    campaignBuilder.withName(strings[1]);
                }
            }
            return campaignBuilder.build();
        } catch (Exception e) {
            return null;
        }
    }
}
