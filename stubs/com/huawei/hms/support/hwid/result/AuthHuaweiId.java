// Stand-in for a signed-in HMS Huawei ID.
package com.huawei.hms.support.hwid.result;

/**
 * Carries no account data, unlike HMS.
 */
public class AuthHuaweiId {

}
