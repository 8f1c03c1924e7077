// Stand-in for Lebo cast (com.hpplay.sdk.source): the cast session a player event belongs to.
package com.hpplay.sdk.source.bean;

/** Identifies the cast session; the app reads nothing from it. */
public class CastBean {
}
