// Stand-in for the MSA OAID SDK on a device: after an accepted PEM certificate it supplies this device's OAID, made once and kept.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {

    private static boolean certAccepted;
    private static final String OAID = UUID.randomUUID().toString();

    public static boolean InitCert(Context context, String cert) {
        certAccepted = cert.contains("-----BEGIN CERTIFICATE-----") && cert.contains("-----END CERTIFICATE-----");
        return certAccepted;
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        final boolean supported = certAccepted;
        listener.onSupport(new IdSupplier() {
            @Override
            public boolean isSupported() {
                return supported;
            }

            @Override
            public String getOAID() {
                return supported ? OAID : "";
            }
        });
        return 0;
    }
}
