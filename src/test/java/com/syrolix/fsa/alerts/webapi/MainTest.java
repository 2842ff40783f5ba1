/*
 * Tests the web API end to end over HTTP. The static block starts the server once, and each test
 * then sends GET requests and reads back the response body as text or the status code. Most checks
 * only look for one alert label in the body and the absence of another, so they depend on the data
 * the server loads.
 */
package com.syrolix.fsa.alerts.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.core.Response;

import org.junit.Test;

public class MainTest {
    static {
        // Runs once, when the class loads, so every test uses one server; main ignores its
        // arguments, which is why null is passed.
        Main.main( null );
    }

    private static Response get(String path) {
        return ClientBuilder.newClient().target( "http://localhost:8080/" + path ).request().get();
    }

    private static void assertFinds(String path, String wanted, String unwanted) {
        String body = get( path ).readEntity( String.class );
        // Passes only if the wanted label appears and the unwanted one does not; a failure does
        // not say which half broke.
        assertTrue( body.contains( wanted ) && !body.contains( unwanted ) );
    }

    @Test
    public void listsPublishedAlertsUnlessStatusIsGiven() {
        assertFinds( "id", "Milk", "Glass" );
        assertFinds( "id?status=withdrawn", "Glass", "Milk" );
    }

    @Test
    public void sinceKeepsAlertsModifiedAfterIt() {
        assertFinds( "id?since=2026-01-01T00:00:00Z", "Milk", "Peanut" );
        assertEquals( 400, get( "id?since=soon" ).getStatus() );
    }

    @Test
    public void searchFindsLabelProductDetailsAndProblem() {
        assertFinds( "id?search=peanut", "Peanut", "Milk" );
        assertFinds( "id?search=chocolate", "Peanut", "Milk" );
        assertFinds( "id?search=lactose", "Milk", "Peanut" );
    }

    @Test
    public void getsAnAlertAndWhatLiesBelowIt() {
        assertFinds( "id/A1", "Peanut", "Milk" );
        assertFinds( "id/A2/p", "Lactose", "Milk" );
        assertEquals( 404, get( "id/A9" ).getStatus() );
    }

    @Test
    public void assetsAreNotFound() {
        assertEquals( 404, get( "assets/anything" ).getStatus() );
    }
}
