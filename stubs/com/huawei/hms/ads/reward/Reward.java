// Stand-in for an HMS Ads reward.
package com.huawei.hms.ads.reward;

public class Reward {

    private final int amount;
    private final String name;

    public Reward(int amount, String name) {
        this.amount = amount;
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }
}
