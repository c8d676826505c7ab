/*
 * Holds one Jazz package as six strings fixed by the constructor and read through getters; with no
 * setters, a built row never changes.
 */
package com.syveto.internet.packages.Mobilink;

/**
 * One Jazz package: every field is a display string, and the code is dialed as given.
 */
public class SmSDataProvider {
    private String title;
    private String detail;
    /**
     * Free text rather than a number, for example "20.32 (Incl. tax)" on the first Jazz package.
     */
    private String price;
    /**
     * Kept verbatim, including a leading space, as in " 50 MB".
     */
    private String volume;
    private String validity;
    private String code;

    public SmSDataProvider(String title, String detail, String price, String volume, String validity, String code) {
        this.title = title;
        this.detail = detail;
        this.price = price;
        this.volume = volume;
        this.validity = validity;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getPrice() {
        return price;
    }

    public String getVolume() {
        return volume;
    }

    public String getValidity() {
        return validity;
    }

    public String getCode() {
        return code;
    }
}
