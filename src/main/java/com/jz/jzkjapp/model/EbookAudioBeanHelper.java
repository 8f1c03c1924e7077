/*
 * Declares an empty public class that holds no state and defines no behavior.
 */
package com.jz.jzkjapp.model;

public class EbookAudioBeanHelper {
}
