/*
 * Holds the role data that SuperSYSDK.submitExtraData passes unchanged to the user plugin. Number
 * fields are 0 and strings are null until a setter assigns them, so a plugin that reads an unset
 * field gets those defaults.
 */
package com.cydator.sdk;

/**
 * Role data that the game reports to the channel; dataType tells the event.
 */
public class UserExtraData {
	/**
	 * An int code for the role event this record reports; nothing here checks its value against
	 * any list.
	 */
	private int dataType;
	private int moneyNum;
	/**
	 * Stored as a long, unlike the int fields, so a large time value fits without overflow.
	 */
	private long roleCreateTime;
	private String roleID;
	private String roleName;
	/**
	 * The role level is a string here, while PayParams keeps it as an int, so callers convert
	 * between the two.
	 */
	private String roleLevel;
	private long roleLevelUpTime;
	/**
	 * The server id is an int here, while PayParams keeps serverId as a string.
	 */
	private int serverID;
	private String serverName;
	private String vip;
	private String partyName;
	private String partyID;
	/**
	 * An int code, defaulting to 0 when it is never assigned.
	 */
	private int roleGender;
	private String power;
	private String partyMasterID;
	private String partyMasterName;
	private String professionID;
	private String professionName;

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getDataType() {
		return dataType;
	}

	public void setMoneyNum(int moneyNum) {
		this.moneyNum = moneyNum;
	}

	public int getMoneyNum() {
		return moneyNum;
	}

	public void setRoleCreateTime(long roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public long getRoleCreateTime() {
		return roleCreateTime;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevelUpTime(long roleLevelUpTime) {
		this.roleLevelUpTime = roleLevelUpTime;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public int getServerID() {
		return serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServerName() {
		return serverName;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getVip() {
		return vip;
	}

	public String getPartyName() {
		return partyName;
	}

	public String getPartyID() {
		return partyID;
	}

	public int getRoleGender() {
		return roleGender;
	}

	public String getPower() {
		return power;
	}

	public String getPartyMasterID() {
		return partyMasterID;
	}

	public String getPartyMasterName() {
		return partyMasterName;
	}

	public String getProfessionID() {
		return professionID;
	}

	public String getProfessionName() {
		return professionName;
	}
}
