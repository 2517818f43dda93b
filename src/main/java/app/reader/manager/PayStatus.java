/*
 * Three access states the delegate receives when building a button click listener.
 */
package app.reader.manager;

public enum PayStatus {
    DEFAULT,
    NOT_LOGIN,
    NOT_PAY;

    PayStatus() {
    }
}
