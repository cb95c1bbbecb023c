/*
 * Order the game passes to pay: its own order ID, a product ID and an amount.
 */
package com.talleno.sdk.common.bean;

/**
 * 支付订单数据
 */
public class XgPayInfo {

    private String orderId;//游戏订单号
    private String productID;//商品ID
    /**
     * Being an int, the amount holds whole units only. ExampleGame's 600 therefore means 6.00 of
     * the main currency unit.
     */
    private int payment;//金额，单位分

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    @Override
    public String toString() {
        return "XgPayInfo{" +
                "orderId='" + orderId + '\'' +
                ", productID='" + productID + '\'' +
                ", payment=" + payment +
                '}';
    }
}
