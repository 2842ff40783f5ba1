package com.syrolix.simpleAPI.util;

import com.syrolix.simpleAPI.requests.Request;

import javax.ws.rs.BadRequestException;

import org.apache.jena.datatypes.xsd.XSDDatatype;

/** Stand-in for the simpleAPI library's checks of dates. */
public class DateFormatUtil {
    public static String checkIsDateTime(Request request, String name) {
        String value = request.getValue( name );
        if (!XSDDatatype.XSDdateTime.isValid( value )) {
            throw new BadRequestException();
        }
        return value;
    }
}
