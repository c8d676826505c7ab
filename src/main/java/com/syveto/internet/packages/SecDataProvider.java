package com.syveto.internet.packages;

/**
 * One row of a code list: the code to dial or send, and its label.
 */
public class SecDataProvider {
    private String code;
    private String detail;

    /**
     * Takes the code first and the label second. Both are Strings, so swapped arguments still
     * compile.
     */
    public SecDataProvider(String code, String detail) {
        this.code = code;
        this.detail = detail;
    }

    public String getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }
}
