package com.syrolix.simpleAPI.webapi;

import com.syrolix.simpleAPI.requests.Call;

import javax.ws.rs.core.*;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFDataMgr;

/** Stand-in for the simpleAPI library's base of endpoints. */
public abstract class EndpointsBase {
    @Context
    private UriInfo uriInfo;

    protected Call getCall() {
        return new Call( uriInfo );
    }

    protected void inject(Call call, String pattern) {
        call.add( pattern );
    }

    protected void filter(Call call, String filter) {
        call.add( filter );
    }

    protected Response respondWith(Model results) {
        return Response.ok( (StreamingOutput) out -> RDFDataMgr.write( out, results, Lang.JSONLD ),
                "application/ld+json" ).build();
    }

    protected Response defaultResponse() {
        Model results = getCall().getResults();
        return results.isEmpty() ? Response.status( 404 ).build() : respondWith( results );
    }
}
