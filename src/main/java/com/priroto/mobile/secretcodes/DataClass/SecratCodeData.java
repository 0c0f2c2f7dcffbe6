/*
 * Holder for a single phone name string, which is null until set.
 */
package com.priroto.mobile.secretcodes.DataClass;

public class SecratCodeData {
    private String phone_name;

    public String getPhone_name() {
        return phone_name;
    }

    public void setPhone_name(String phone_name) {
        this.phone_name = phone_name;
    }
}
