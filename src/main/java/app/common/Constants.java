/*
 * Declares a shared monitor object and a constant tag string.
 */
package app.common;

public class Constants {

    public static final Object lock = new Object();

    public static final String tagValue = "b";

}
