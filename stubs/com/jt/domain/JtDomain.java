// Stand-in for JtDomain: answers the SDK server's domain (host:port) from the system property jt.domain, empty when it is unset.
package com.jt.domain;

public class JtDomain {

    private static final JtDomain ourInstance = new JtDomain();

    public static JtDomain getInstance() {
        return ourInstance;
    }

    public void getDomain(int type, JtDomainCallback callback) {
        callback.onResult(System.getProperty("jt.domain", ""));
    }
}
