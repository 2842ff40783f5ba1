package com.syrolix.fsa.alerts.webapi;

import com.syrolix.simpleAPI.requests.Call;
import com.syrolix.simpleAPI.requests.Request;
import com.syrolix.simpleAPI.util.DateFormatUtil;
import com.syrolix.simpleAPI.webapi.EndpointsBase;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.core.Response;

import org.apache.jena.vocabulary.XSD;

/**
 * Handler for the list of alerts. It recognizes optional 'since' and
 * 'search' parameters and appends suitable filters to the call if they
 * are present, and defaults the 'status' parameter when it is absent.
 */
@Path("/id")
public class Alerts extends EndpointsBase {
    public static final String SINCE_PARAMETER = "since";
    public static final String SEARCH_PARAMETER = "search";
    public static final String STATUS_PARAMETER = "status";
    
    /**
     * The '%%' marker is replaced with String.replace, not String.format, so it stays two percent
     * signs here. Because problem* also matches a zero-length path, ?resource can be the alert
     * itself as well as linked resources.
     */
    private static final String SEARCH_QUERY = "?resource text:query '%%' ."
            + "?id (alert:productDetails|alert:problem*) ?resource ;"
            + " a alert:Alert .";

    @GET
    public Response listAlerts() {
        Call call = getCall();
        checkForSinceFilter( call );
        checkForSearchFilter( call );
        checkForStatusFilter( call );
        return respondWith( call.getResults() );
    }

    /**
     * If there's a 'since' parameter, use it to filter the results
     * of alerts by the date of last modification.
     * 
     * @param call the current Call being processed
     */
    private void checkForSinceFilter(Call call) {
        Request request = call.getRequest();
        if (request.hasAvailableParameter( SINCE_PARAMETER )) {
            // The value is checked as a date-time before it goes into the FILTER text.
            String dateTime = DateFormatUtil.checkIsDateTime( request, SINCE_PARAMETER );
            // This pattern binds ?modified for the FILTER below, so once 'since' is given, alerts
            // without dct:modified do not match.
            inject( call, "?id dct:modified ?modified ." );
            // The comparison is strictly greater than, so an alert modified exactly at the given
            // instant is excluded.
            filter( call, 
                String.format(" FILTER (?modified > '%s'^^<%s>) ", dateTime, XSD.dateTime.getURI()) );
            request.consume( SINCE_PARAMETER );
        }
    }
    
    /**
     * If there's a 'search' parameter, use it to filter the results of alert lists.
     * @param call the current Call being processed
     */
    private void checkForSearchFilter( Call call ) {
        Request request = call.getRequest();
        if (request.hasAvailableParameter( SEARCH_PARAMETER )) {
            String search = request.getAsLuceneQuery( SEARCH_PARAMETER );
            String query = SEARCH_QUERY.replace("%%", search);
            inject( call, query );
            request.consume( SEARCH_PARAMETER );
        }
    }
    
    /**
     * If there is no status parameter, default to 'published'.
     * @param call the current Call being processed
     */
    private void checkForStatusFilter(Call call) {
        Request request = call.getRequest();
        if (!request.hasAvailableParameter( STATUS_PARAMETER )) {
            // An explicit status is kept as given.
            request.add( STATUS_PARAMETER, "published");
        }
    }
    
    @Path("{__alert}")
    @GET
    public Response getAlert() {
        return defaultResponse();
    }

    @Path("/{__path:.*}")
    @GET
    public Response getOther() {
        return defaultResponse();
    }
}
