// Stand-in for Getui push (com.igexin.sdk): a user tag sent with setTag.
package com.igexin.sdk;

/** A named push tag. */
public class Tag {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
