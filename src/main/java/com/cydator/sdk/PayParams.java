/*
 * Holds one order as the game describes it: product, amounts, buying role and server, each in a
 * plain field with a setter and a getter. SuperSYSDK.pay hands the whole object to
 * QuickSSYSDK.pay.
 */
package com.cydator.sdk;

/**
 * An order as the game describes it.
 */
public class PayParams {
	/**
	 * The item count and coinNum are ints that stay 0 until set.
	 */
	private int buyNum;
	private int coinNum;
	/**
	 * The price is a float, so it carries fractions only to float precision, and it is 0 until
	 * set.
	 */
	private float price;
	private String productId;
	private String productName;
	private String productDesc;
	private String roleId;
	/**
	 * The role level is an int here, while UserExtraData keeps it as a string.
	 */
	private int roleLevel;
	private String roleName;
	/**
	 * The server id is a string here, while UserExtraData keeps serverID as an int.
	 */
	private String serverId;
	private String serverName;
	private String vip;
	private String extension;
	private String orderID;

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public int getBuyNum() {
		return buyNum;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}

	public int getCoinNum() {
		return coinNum;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public float getPrice() {
		return price;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerId() {
		return serverId;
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

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getOrderID() {
		return orderID;
	}
}
