package com.syrolix.simpleAPI.requests;

import javax.ws.rs.core.UriInfo;

import org.apache.jena.query.*;
import org.apache.jena.query.text.*;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.RDFDataMgr;
import org.apache.jena.vocabulary.RDFS;
import org.apache.lucene.store.ByteBuffersDirectory;

/**
 * Stand-in for the simpleAPI library's call: the request and its query, on a
 * store of stubs/alerts.ttl with a Lucene index of rdfs:label.
 */
public class Call {
    private static final Dataset STORE = TextDatasetFactory.createLucene( DatasetFactory.create(),
            new ByteBuffersDirectory(), new TextIndexConfig( new EntityDefinition( "uri", "label", RDFS.label ) ) );

    static {
        RDFDataMgr.read( STORE, "stubs/alerts.ttl" );
    }

    private final Request request = new Request();
    private final ParameterizedSparqlString query = new ParameterizedSparqlString( "CONSTRUCT { ?id ?p ?o } WHERE {" );

    public Call(UriInfo uriInfo) {
        uriInfo.getQueryParameters().forEach( (name, values) -> request.add( name, values.get( 0 ) ) );
        query.setNsPrefixes( STORE.getDefaultModel() );
        query.setLiteral( "under", "http://example.org/" + uriInfo.getPath() + "/" );
    }

    public Request getRequest() {
        return request;
    }

    public void add(String text) {
        query.append( text );
    }

    public Model getResults() {
        query.append( " ?id ?p ?o FILTER STRSTARTS(CONCAT(STR(?id), \"/\"), ?under)" );
        int i = 0;
        for (String name : request.parameters.keySet()) {
            query.append( " ?id ?name" + i + " ?value" + i + " ." );
            query.setIri( "name" + i, query.getNsPrefixURI( "alert" ) + name );
            query.setLiteral( "value" + i++, request.getValue( name ) );
        }
        query.append( "}" );
        return QueryExecutionFactory.create( query.asQuery(), STORE ).execConstruct();
    }
}
