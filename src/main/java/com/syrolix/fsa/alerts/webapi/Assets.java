package com.syrolix.fsa.alerts.webapi;

import com.syrolix.simpleAPI.webapi.EndpointsBase;

import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.Path;
import javax.ws.rs.core.Response;

/**
 * A request handler for paths under /assets, which always reports not found.
 */
@Path("assets")
public class Assets extends EndpointsBase {
    @Path("{__path:.*}")
    @GET
    public Response getAsset() {
        // Every path under assets gets a 404 from NotFoundException.
        throw new NotFoundException();
    }
}
