// Stand-in for the HMS update SDK's update info.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/**
 * Carries no update fields, unlike HMS.
 */
public class ApkUpgradeInfo implements Serializable {

}
