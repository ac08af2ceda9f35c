/*
 * One car type entry: a carType string and a name.
 */
package com.selnotor.cavalier.net.Response;

public class CarTypeList {
    public String carType;
    public String name;
}
