// Stand-in for JtDomain's callback.
package com.jt.domain;

public interface JtDomainCallback {

    void onResult(String domainUrl);
}
