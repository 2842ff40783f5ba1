/*
 * Starts a JDK HTTP server through Jersey on localhost port 8080, serving the Alerts and Assets
 * resources, and keeps no handle to it.
 */
package com.syrolix.fsa.alerts.webapi;

import java.net.URI;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

public class Main {
    public static void main(String[] args) {
        JdkHttpServerFactory.createHttpServer( URI.create( "http://localhost:8080/" ),
                new ResourceConfig( Alerts.class, Assets.class ) );
    }
}
