// Stand-in for the MSA OAID SDK: the device identifiers handed to the listener.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
