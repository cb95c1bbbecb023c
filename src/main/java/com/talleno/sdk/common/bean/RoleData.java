/*
 * Mutable holder the game fills through setters. It has no getters, so its fields leave it only
 * through toString or a field-based serializer such as the Gson call in CoreFlashHelper, which
 * sends it under roleData.
 */
package com.talleno.sdk.common.bean;

/**
 * 游戏上报的角色数据
 */
public class RoleData {

    private String roleId;//角色ID
    private String roleName;//角色名
    private String roleLevel;//角色等级
    private String serverId;//区服ID
    private String serverName;//区服名

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * Used for logging; fields never set print as null.
     */
    @Override
    public String toString() {
        return "RoleData{" +
                "roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                '}';
    }
}
