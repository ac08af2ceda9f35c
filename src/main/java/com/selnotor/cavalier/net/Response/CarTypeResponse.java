/*
 * Wraps the CarTypeList entries; list is null if the field is missing.
 */
package com.selnotor.cavalier.net.Response;

import java.util.List;

public class CarTypeResponse {
    public List<CarTypeList> list;
}
