/*
 * Holder for the account that is logged in. ConfigUtil turns it into JSON and back, and App reads
 * it to decide the login state and the role.
 */
package com.elvitra.housekeeper.bean;

import com.elvitra.housekeeper.type.Role;

/**
 * The logged-in user, filled from the login result and kept by ConfigUtil (stored as JSON).
 */
public class UserInfo {
    private String id;
    private String name;
    /**
     * Boxed, so an account without a phone reads as null rather than 0.
     */
    private Long phone;
    /**
     * Its presence, not empty and not null, is what App.isLogin treats as being logged in.
     */
    private String token;
    /**
     * App.isLoginMerchant compares this to Role.MERCHANT, and a null role counts as not a
     * merchant.
     */
    private Role role;
    /**
     * The shop this account belongs to, kept as a string id.
     */
    private String shopId;
    private String profilePicture;
    /**
     * Boxed, so a missing amount stays null; callers must check for null before doing arithmetic
     * on it.
     */
    private Double totalFee;
    private Integer gold;
    private String address;
    private String area;
    private String city;
    private String garage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPhone() {
        return phone;
    }

    public void setPhone(Long phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public Double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Double totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * Gson reads fields directly, so these setter-only values are still saved and restored by
     * ConfigUtil even though they have no getters.
     */
    public void setGold(Integer gold) {
        this.gold = gold;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGarage(String garage) {
        this.garage = garage;
    }
}
