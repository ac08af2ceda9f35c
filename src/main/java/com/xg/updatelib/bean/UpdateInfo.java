/*
 * Plain mutable holder for the fields of one update-check result.
 */
package com.xg.updatelib.bean;

public class UpdateInfo {

    public boolean hasNew;
    public String version;
    public String tips;
    public int force;
    public String md5;
    public String link;
}
