package com.syrolix.simpleAPI.requests;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the simpleAPI library's request: the parameters still available. */
public class Request {
    final Map<String, String> parameters = new HashMap<>();

    public String getValue(String name) {
        return parameters.get( name );
    }

    public boolean hasAvailableParameter(String name) {
        return parameters.containsKey( name );
    }

    public void add(String name, String value) {
        parameters.put( name, value );
    }

    public void consume(String name) {
        parameters.remove( name );
    }

    public String getAsLuceneQuery(String name) {
        return getValue( name ).replace( "\\", "\\\\" ).replace( "'", "\\'" );
    }
}
