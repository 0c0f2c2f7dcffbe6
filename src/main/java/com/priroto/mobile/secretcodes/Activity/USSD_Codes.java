/*
 * Holds a code and its description, with getters only. ChildView uses the code as the dial number,
 * the favorite key and part of the share text.
 */
package com.priroto.mobile.secretcodes.Activity;

public class USSD_Codes {
    private String code;
    private String code_description;

    public USSD_Codes(String code, String code_description) {
        this.code = code;
        this.code_description = code_description;
    }

    public String getCode() {
        return code;
    }

    public String getCode_description() {
        return code_description;
    }
}
