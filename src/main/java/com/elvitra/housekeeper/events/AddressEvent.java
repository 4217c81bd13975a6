/*
 * Six String fields are set once, either left at their defaults or all passed to the second
 * constructor, and subscribers read them back through getters.
 */
package com.elvitra.housekeeper.events;

/**
 * Posted empty when an address was added or changed, and filled when one was picked for an order.
 * An empty addressId means "no address".
 */
public class AddressEvent extends BaseEvent {
    /**
     * Every field starts as an empty string, so the no-argument event never returns null from a
     * getter; the six-argument constructor stores its values as given, null included.
     */
    private String addressId = "";
    private String name = "";
    private String phone = "";
    private String province = "";
    private String city = "";
    private String address = "";

    public AddressEvent() {
    }

    public AddressEvent(String addressId, String name, String phone, String province, String city, String address) {
        this.addressId = addressId;
        this.name = name;
        this.phone = phone;
        this.province = province;
        this.city = city;
        this.address = address;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
